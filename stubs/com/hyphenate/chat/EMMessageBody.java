// Stand-in for the Hyphenate (Easemob) helpdesk SDK: not the vendor's code; only the members this app calls.
package com.hyphenate.chat;

/** The body of a Message. */
public abstract class EMMessageBody {
}
