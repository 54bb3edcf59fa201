package qq420337636.rnp2.android;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
