package jp.fentarix.obk;

public final class BuildConfig {
    /** リリースビルド時に false にする。 */
    public final static boolean DEBUG = false;


}
