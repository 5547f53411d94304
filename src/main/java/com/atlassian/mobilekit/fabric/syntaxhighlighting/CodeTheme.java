/*
 * Holds a color and typeface pair for each of six token categories and maps short category codes
 * onto them. A caller resolves a code with Highlight.valueOfName. It then asks the returned
 * constant for getColor or getStyle, passing a CodeTheme, and each constant reads its own field of
 * that theme. Unknown codes resolve to DEFAULT, so a lookup always yields a constant.
 */
package com.atlassian.mobilekit.fabric.syntaxhighlighting;

/**
 * Capture the styles and colors that should be used for code
 */
public class CodeTheme {

    /**
     * Each constant overrides both getters to read its own theme field, so a new category needs a
     * matching CodeTheme field, getter, constructor argument and constant.
     */
    public enum Highlight {
        KEYWORD("kwd") {
            @Override
            public int getColor(CodeTheme theme) {
                return theme.getKeyWords().color;
            }

            @Override
            public int getStyle(CodeTheme theme) {
                return theme.getKeyWords().typeface;
            }
        },
        STRING("str") {
            @Override
            public int getColor(CodeTheme theme) {
                return theme.getString().color;
            }

            @Override
            public int getStyle(CodeTheme theme) {
                return theme.getString().typeface;
            }
        },
        COMMENT("com") {
            @Override
            public int getColor(CodeTheme theme) {
                return theme.getComment().color;
            }

            @Override
            public int getStyle(CodeTheme theme) {
                return theme.getComment().typeface;
            }
        },
        TYPE("typ") {
            @Override
            public int getColor(CodeTheme theme) {
                return theme.getType().color;
            }

            @Override
            public int getStyle(CodeTheme theme) {
                return theme.getType().typeface;
            }
        },
        LITERAL("lit") {
            @Override
            public int getColor(CodeTheme theme) {
                return theme.getLiteral().color;
            }

            @Override
            public int getStyle(CodeTheme theme) {
                return theme.getLiteral().typeface;
            }
        },
        /**
         * DEFAULT reads defaultLexeme and is also what valueOfName returns for any code it does
         * not recognise.
         */
        DEFAULT("pln") {
            @Override
            public int getColor(CodeTheme theme) {
                return theme.getDefaultLexeme().color;
            }

            @Override
            public int getStyle(CodeTheme theme) {
                return theme.getDefaultLexeme().typeface;
            }
        };

        /**
         * Short code matched by valueOfName; it differs from the enum's name(), e.g. KEYWORD
         * carries "kwd".
         */
        private final String name;

        public String getName() {
            return name;
        }

        Highlight(String name) {
            this.name = name;
        }

        abstract public int getColor(CodeTheme theme);

        /**
         * Returns the typeface int of the matching Style, not the Style itself.
         */
        abstract public int getStyle(CodeTheme theme);

        /**
         * Linear, case-insensitive scan: "KWD" and "kwd" both give KEYWORD, while "foo" falls
         * through to DEFAULT. A null code also gives DEFAULT, because equalsIgnoreCase returns
         * false for null.
         */
        public static Highlight valueOfName(String name) {
            for (Highlight value : Highlight.values()) {
                if (value.name.equalsIgnoreCase(name)) {
                    return value;
                }
            }

            return DEFAULT;
        }
    }

    /**
     * Immutable pair of ints; the Highlight constants read its private fields directly, which Java
     * permits inside the same top-level class.
     */
    public static class Style {
        private final int color;
        private final int typeface;

        public Style(int color, int typeface) {
            this.color = color;
            this.typeface = typeface;
        }

        public int getColor() {
            return color;
        }

        public int getTypeface() {
            return typeface;
        }
    }

    private final Style keyWords;
    private final Style string;
    private final Style comment;
    private final Style type;
    private final Style literal;
    private final Style defaultLexeme;

    /**
     * Styles are stored as given with no null check; a null one surfaces only later, as a
     * NullPointerException when a Highlight constant reads its color or typeface.
     */
    public CodeTheme(Style keyWords,
                     Style string,
                     Style comment,
                     Style type,
                     Style literal,
                     Style defaultLexeme) {
        this.keyWords = keyWords;
        this.string = string;
        this.comment = comment;
        this.type = type;
        this.literal = literal;
        this.defaultLexeme = defaultLexeme;
    }

    public Style getKeyWords() {
        return keyWords;
    }

    public Style getString() {
        return string;
    }

    public Style getComment() {
        return comment;
    }

    public Style getDefaultLexeme() {
        return defaultLexeme;
    }

    public Style getType() {
        return type;
    }

    public Style getLiteral() {
        return literal;
    }
}
