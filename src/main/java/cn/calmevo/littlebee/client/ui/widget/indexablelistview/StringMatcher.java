/*
 * Checks whether a query occurs in a text. A Hangul initial consonant in the query matches any
 * syllable that begins with that consonant, and every other character must match exactly. Scanning
 * skips text characters until the first query character matches, then requires the rest of the
 * query to follow without gaps and never backtracks. Example: "abc" matches "bc", but "aab" does
 * not match "ab", because the second 'a' breaks the run that began at the first one.
 */
package cn.calmevo.littlebee.client.ui.widget.indexablelistview;

public class StringMatcher {
    private static final char HANGUL_START = '가';
    private static final char HANGUL_END = '힣';
    // Number of Hangul syllables sharing one initial consonant (21 vowels * 28 finals).
    private static final char HANGUL_SYLLABLES_PER_INITIAL = 0x024c;
    
    private final static char[] INITIAL_CONSONANTS = {
        'ㄱ', 'ㄲ', 'ㄴ', 'ㄷ', 'ㄸ', 'ㄹ', 'ㅁ', 'ㅂ', 'ㅃ', 'ㅅ', 'ㅆ',
        'ㅇ', 'ㅈ', 'ㅉ', 'ㅊ', 'ㅋ', 'ㅌ', 'ㅍ', 'ㅎ'
    };
    
    public static boolean matchesInitials(String text, String query) {
        // A null argument, or a query longer than the text, never matches.
        if (text == null || query == null || query.length() > text.length()) {
            return false;
        }

        if (query.length() == 0) {
            return true;
        }

        int textIndex = 0;
        int queryIndex = 0;

        // A do-while loop is safe here because both strings hold at least one character at this
        // point.
        do {
            if (isHangulSyllable(text.charAt(textIndex))
                    && isInitialConsonant(query.charAt(queryIndex))) {
                // The text character's initial consonant is compared with the query character, so
                // 'ㄱ' matches '가'.
                if (query.charAt(queryIndex) == toInitialConsonant(text.charAt(textIndex))) {
                    ++textIndex;
                    ++queryIndex;
                } else {
                    // Once any of the query has matched, a mismatch ends the search instead of
                    // restarting further along.
                    if (queryIndex > 0) {
                        break;
                    }
                    ++textIndex;
                }
            } else if (query.charAt(queryIndex) == text.charAt(textIndex)) {
                ++textIndex;
                ++queryIndex;
            } else {
                if (queryIndex > 0) {
                    break;
                }
                ++textIndex;
            }
        } while (textIndex < text.length() && queryIndex < query.length());

        // The match succeeds only when the whole query was consumed. If the text runs out first,
        // the result is false.
        if (queryIndex == query.length()) {
            return true;
        }

        return false;
    }
    
    private static boolean isHangulSyllable(char c) {
        return c >= HANGUL_START && c <= HANGUL_END;
    }
    
    private static boolean isInitialConsonant(char c) {
        for (char initialConsonant : INITIAL_CONSONANTS) {
            if (c == initialConsonant) {
                return true;
            }
        }
        
        return false;
    }
    
    private static char toInitialConsonant(char c) {
        if (isHangulSyllable(c)) {
            // The offset from the first syllable, divided by the block size, gives the consonant
            // index. Example: '가' gives 0, 'ㄱ'; '힣' gives 11171 / 588 = 18, 'ㅎ'.
            return INITIAL_CONSONANTS[(c - HANGUL_START) / HANGUL_SYLLABLES_PER_INITIAL];
        }
        
        return c;
    }
}
