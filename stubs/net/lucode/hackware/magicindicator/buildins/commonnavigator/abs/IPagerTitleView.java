// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): not the vendor's code; only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent runs from 0 (fully the current page) to 1 (fully left). */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent runs from 0 (not entered) to 1 (fully the current page). */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
