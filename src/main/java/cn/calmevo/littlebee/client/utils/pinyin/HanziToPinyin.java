/*
 * Turns a string into an ordered token list in one left-to-right pass. Latin-1 characters are
 * gathered into a buffer, which is flushed as a single token whenever another character or the end
 * of input is reached. CJK characters are looked up through initialOf, which uses the one shared
 * collator, so callers go through getInstance.
 */
package cn.calmevo.littlebee.client.utils.pinyin;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Splits text into tokens: each Chinese character becomes a PINYIN token whose target is the upper-case
 * first letter of its pinyin, runs of Latin-1 characters become one LATIN token, anything else an
 * UNKNOWN token; whitespace only separates. The letter is found by Chinese collation: the last of the
 * boundary characters below (the first character of each initial) that sorts before the character.
 */
public class HanziToPinyin {

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public int type;
        public String source;
        public String target;

        public Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    /**
     * The two strings are read by the same index and must stay the same length, 23 each. There is
     * no entry for I, U or V because no pinyin syllable starts with them.
     */
    private static final String BOUNDARIES = "阿芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private static HanziToPinyin instance;

    private final Collator collator = Collator.getInstance(Locale.CHINA);

    public static synchronized HanziToPinyin getInstance() {
        if (instance == null) {
            instance = new HanziToPinyin();
        }
        return instance;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<Token>();
        if (input == null) {
            return tokens;
        }
        StringBuilder latin = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // Non-whitespace characters below 256 join the current run. For example, "ab c" gives
            // LATIN "ab" and LATIN "c", with the space only ending the first run.
            if (c < 256 && !Character.isWhitespace(c)) {
                latin.append(c);
                continue;
            }
            // The buffer is flushed before any other character so the tokens keep the input's
            // order.
            addLatin(tokens, latin);
            String source = String.valueOf(c);
            // A character in this range that sorts before the first boundary gets null and becomes
            // UNKNOWN, like any other symbol.
            String letter = c >= '\u4e00' && c <= '\u9fa5' ? initialOf(source) : null;
            if (letter != null) {
                tokens.add(new Token(Token.PINYIN, source, letter));
            } else if (!Character.isWhitespace(c)) {
                tokens.add(new Token(Token.UNKNOWN, source, source));
            }
        }
        addLatin(tokens, latin);
        return tokens;
    }

    private synchronized String initialOf(String hanzi) {
        // Scans from the last boundary down and stops at the first one the character sorts at or
        // after. A character between the boundaries at index 2 and 3 gives LETTERS[2], "C". The
        // method is synchronized so the shared collator is used by one thread at a time.
        for (int i = BOUNDARIES.length() - 1; i >= 0; i--) {
            if (collator.compare(hanzi, BOUNDARIES.substring(i, i + 1)) >= 0) {
                return LETTERS.substring(i, i + 1);
            }
        }
        return null;
    }

    private void addLatin(ArrayList<Token> tokens, StringBuilder latin) {
        if (latin.length() > 0) {
            tokens.add(new Token(Token.LATIN, latin.toString(), latin.toString()));
            latin.setLength(0);
        }
    }
}
