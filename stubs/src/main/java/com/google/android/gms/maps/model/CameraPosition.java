// Stand-in for Google Maps SDK's CameraPosition and its Builder (target and zoom only).
// Not the real library.
package com.google.android.gms.maps.model;

/**
 * Lacks the SDK's equals and hashCode, so equal-looking positions compare only by identity here.
 */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }

    public static final class Builder {
        private LatLng target;
        private float zoom;

        public Builder() {
        }

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public CameraPosition build() {
            if (target == null) {
                throw new NullPointerException("location must be specified");
            }
            return new CameraPosition(target, zoom);
        }
    }
}
