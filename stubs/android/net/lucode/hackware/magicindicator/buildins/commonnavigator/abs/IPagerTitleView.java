// Stand-in for MagicIndicator's ...commonnavigator.abs.IPagerTitleView (library not served here): a title view of
// a CommonNavigator (a View) that is told when its page becomes or stops being the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
