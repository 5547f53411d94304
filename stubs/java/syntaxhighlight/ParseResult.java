// Stand-in for java-prettify (not served): only the members this project calls.
package syntaxhighlight;

import java.util.List;

/** One highlighted stretch of the parsed text: where it starts, how long it is, and its style keys. */
public class ParseResult {
    private final int offset;
    private final int length;
    private final List<String> styleKeys;

    public ParseResult(int offset, int length, List<String> styleKeys) {
        this.offset = offset;
        this.length = length;
        this.styleKeys = styleKeys;
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }

    public List<String> getStyleKeys() {
        return styleKeys;
    }

    /** The style keys joined by spaces, e.g. "kwd". */
    public String getStyleKeysString() {
        return String.join(" ", styleKeys);
    }

    @Override
    public String toString() {
        return "[" + offset + ", " + length + ", " + getStyleKeysString() + "]";
    }
}
