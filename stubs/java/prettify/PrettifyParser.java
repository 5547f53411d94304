// Stand-in for java-prettify (not served): only the members this project calls.
package prettify;

import java.util.List;

import prettify.parser.Prettify;
import syntaxhighlight.ParseResult;

/** Splits source code into styled stretches for the language named by a file extension. */
public class PrettifyParser {
    private final Prettify prettify = new Prettify();

    public List<ParseResult> parse(String fileExtension, String content) {
        return prettify.lex(fileExtension, content);
    }
}
