// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): not the vendor's code; only the members this app calls.
package net.lucode.hackware.magicindicator.abs;

/** A view that a MagicIndicator hosts and forwards pager events to. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
