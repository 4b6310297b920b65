/*
 * Converts Chinese characters in a string to pinyin using the token list from
 * HanziToPinyin.getInstance().get, taking a token's target when its type is PINYIN and its source
 * otherwise. toPinyin joins every token and lowercases the result. getFirstPinyin and getInitial
 * look only at the first token. Both of those return the input unchanged unless Collator lists
 * Locale.CHINA among its available locales. The methods share no state.
 */
package cn.calmevo.littlebee.client.utils.pinyin;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

/**
 * 汉字转化为拼音.
 */
public class PinYin {
        /**
         * 将字符串中的中文转化为拼音,其他字符不变(小写)
         */
        public static String toPinyin(String inputString) {
            ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(inputString);
            StringBuilder sb = new StringBuilder();
            // A null or empty token list yields an empty string here, whereas the other two
            // methods return the input.
            if (tokens != null && tokens.size() > 0) {
                for (HanziToPinyin.Token token : tokens) {
                    // 汉字 (PINYIN) token 取 target,其余取 source
                    if (HanziToPinyin.Token.PINYIN == token.type) {
                        sb.append(token.target);
                    } else {
                        sb.append(token.source);
                    }
                }
            }
            // Lowercasing uses the default locale and also applies to non-Chinese source text.
            return sb.toString().toLowerCase();
        }

        /**
         * 取第一个 token 的拼音,非汉字 token 取原文
         */
        public static String getFirstPinyin(String inputString) {
            // Without a Chinese collation locale the lookup is skipped and the input is returned
            // as given.
            boolean cnLocal = Arrays.asList(Collator.getAvailableLocales()).contains(Locale.CHINA);
            if (cnLocal) {
                ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(inputString);
                if (tokens == null || tokens.size() == 0) {
                    return inputString;
                } else {
                    StringBuilder sb = new StringBuilder();
                    Iterator<HanziToPinyin.Token> iterator = tokens.iterator();
                    if (iterator.hasNext()) {
                        HanziToPinyin.Token token = iterator.next();
                        if (HanziToPinyin.Token.PINYIN == token.type) {
                            sb.append(token.target);
                        } else {
                            sb.append(token.source);
                        }
                    }
                    // Any later tokens are ignored, and this result is not lowercased, unlike
                    // toPinyin's.
                    return sb.toString();
                }
            } else {
                return inputString;
            }
        }

        /**
         * 取第一个汉字拼音的首字母,第一个 token 不是汉字时返回 #
         */
        public static String getInitial(String str) {
            boolean cnLocal = Arrays.asList(Collator.getAvailableLocales()).contains(Locale.CHINA);
            if (cnLocal) {
                ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(str);
                if (tokens == null || tokens.size() == 0) {
                    return str;
                } else {
                    StringBuilder sb = new StringBuilder();
                    Iterator<HanziToPinyin.Token> iterator = tokens.iterator();
                    if (iterator.hasNext()) {
                        HanziToPinyin.Token token = iterator.next();
                        if (HanziToPinyin.Token.PINYIN == token.type) {
                            // Only the first character of the first token's pinyin is kept, with
                            // its case unchanged.
                            sb.append(token.target.charAt(0));
                        } else {
                            // A first token of any other type maps to #, whatever the later tokens
                            // are.
                            sb.append("#");
                        }
                    }
                    return sb.toString();
                }
            } else {
                return str;
            }
        }
    }
