package com.dorsavik.ukaka.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 敏感词过滤: the server's word list, kept as a character tree so a text is checked in one pass.
 * Letters match regardless of case.
 */
public class SensitiveWordsUtils {

    private static final class Node {
        final Map<Character, Node> next = new HashMap<>();
        boolean end;
    }

    private static volatile Node root = new Node();

    /**
     * Replaces the word list. Blank entries are skipped and words are trimmed.
     */
    public static void init(List<String> words) {
        Node newRoot = new Node();
        if (words != null) {
            for (String word : words) {
                if (word == null) {
                    continue;
                }
                String w = word.trim().toLowerCase();
                if (w.isEmpty()) {
                    continue;
                }
                Node node = newRoot;
                for (int i = 0; i < w.length(); i++) {
                    Node child = node.next.get(w.charAt(i));
                    if (child == null) {
                        child = new Node();
                        node.next.put(w.charAt(i), child);
                    }
                    node = child;
                }
                node.end = true;
            }
        }
        root = newRoot;
    }

    /**
     * True when any listed word occurs anywhere in the text.
     */
    public static boolean contains(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        String t = text.toLowerCase();
        Node top = root;
        for (int start = 0; start < t.length(); start++) {
            Node node = top;
            for (int i = start; i < t.length(); i++) {
                node = node.next.get(t.charAt(i));
                if (node == null) {
                    break;
                }
                if (node.end) {
                    return true;
                }
            }
        }
        return false;
    }
}
