/*
 * Gives one interface to IME content data across platform versions. Each constructor path picks an
 * InfoApi: from API 25 Api25Info delegates to a platform InputContentInfo, and below it LegacyInfo
 * just holds the content URI, description and link URI. The public getters and requestPermission
 * forward to whichever implementation was chosen.
 */
package input.content;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContent {
    private final InfoApi impl;

    public InputContent(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
        if (Build.VERSION.SDK_INT >= 25) {
            this.impl = new Api25Info(contentUri, clipDescription, linkUri);
        } else {
            this.impl = new LegacyInfo(contentUri, clipDescription, linkUri);
        }
    }

    /**
     * Returns null for null info and on any level below 25, so callers there get no object.
     * Otherwise the info is cast to InputContentInfo inside Api25Info.
     */
    public static InputContent wrapInfo(Object info) {
        if (info == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= 25) {
            return new InputContent(new Api25Info(info));
        }
        return null;
    }

    public final Uri getContentUri() {
        return this.impl.getContentUri();
    }

    public final ClipDescription getDescription() {
        return this.impl.getDescription();
    }

    public final Uri getLinkUri() {
        return this.impl.getLinkUri();
    }

    public final void requestPermission() {
        this.impl.requestPermission();
    }

    /**
     * Returns the platform InputContentInfo from API 25 and null from LegacyInfo.
     */
    public final Object getInfo() {
        return this.impl.getInfo();
    }

    /**
     * Used by wrapInfo to wrap an existing platform object instead of building a new one.
     */
    private InputContent(InfoApi infoApi) {
        this.impl = infoApi;
    }

    private static final class Api25Info
    implements InfoApi {
        final InputContentInfo info;

        /**
         * The cast throws ClassCastException if info is not an InputContentInfo.
         */
        Api25Info(Object info) {
            this.info = (InputContentInfo)info;
        }

        @Override
        public final Uri getContentUri() {
            return this.info.getContentUri();
        }

        @Override
        public final void requestPermission() {
            this.info.requestPermission();
        }

        @Override
        public final Uri getLinkUri() {
            return this.info.getLinkUri();
        }

        @Override
        public final Object getInfo() {
            return this.info;
        }

        @Override
        public final ClipDescription getDescription() {
            return this.info.getDescription();
        }

        /**
         * Builds a fresh platform InputContentInfo from the three values.
         */
        Api25Info(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
            this.info = new InputContentInfo(contentUri, clipDescription, linkUri);
        }
    }

    private static interface InfoApi {
        public Uri getContentUri();

        public void requestPermission();

        public Uri getLinkUri();

        public Object getInfo();

        public ClipDescription getDescription();
    }

    private static final class LegacyInfo
    implements InfoApi {
        private final Uri contentUri;
        private final ClipDescription description;
        private final Uri linkUri;

        LegacyInfo(Uri contentUri, ClipDescription clipDescription, Uri linkUri) {
            this.contentUri = contentUri;
            this.description = clipDescription;
            this.linkUri = linkUri;
        }

        @Override
        public final Uri getContentUri() {
            return this.contentUri;
        }

        /**
         * Does nothing; there is no platform object to request a permission from.
         */
        @Override
        public final void requestPermission() {
        }

        @Override
        public final Uri getLinkUri() {
            return this.linkUri;
        }

        @Override
        public final Object getInfo() {
            // Returns null because no platform object exists; CommitHandler only reads this on API
            // 25 and up.
            return null;
        }

        @Override
        public final ClipDescription getDescription() {
            return this.description;
        }
    }
}
