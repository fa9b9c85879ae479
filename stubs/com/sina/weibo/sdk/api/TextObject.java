// Stand-in for the Weibo open SDK (com.sina.weibo.sdk): not the vendor's code; only the members this app calls.
package com.sina.weibo.sdk.api;

/** The text of a Weibo post, with its title and the link it carries. */
public class TextObject {
    public String text;
    public String title;
    public String actionUrl;
}
