// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): not the vendor's code; only the members this app calls.
package net.lucode.hackware.magicindicator.buildins;

public final class ArgbEvaluatorHolder {
    private ArgbEvaluatorHolder() {
    }

    /** Blends each ARGB channel linearly: fraction 0 gives startValue, 1 gives endValue. */
    public static int eval(float fraction, int startValue, int endValue) {
        int result = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            int a = (startValue >>> shift) & 0xff;
            int b = (endValue >>> shift) & 0xff;
            int c = a + (int) ((b - a) * fraction);
            result |= (c & 0xff) << shift;
        }
        return result;
    }
}
