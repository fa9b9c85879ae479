// Stand-in for the Hyphenate (Easemob) helpdesk SDK: not the vendor's code; only the members this app calls.
package com.hyphenate.helpdesk.easeui;

/** The helpdesk's notification helper; this app calls none of its methods. */
public class Notifier {
}
