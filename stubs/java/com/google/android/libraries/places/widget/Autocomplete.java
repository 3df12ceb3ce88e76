// Stand-in for the Places SDK's autocomplete entry point (com.google.android.libraries.places.widget
// .Autocomplete), which the served Places 6.0.2 no longer holds. Written from this app's caller only
// (PharmacyMapActivity): new Autocomplete.IntentBuilder(mode, fields).setCountries(codes)
// .setLocationBias(bounds).build(context), then getPlaceFromIntent / getStatusFromIntent on the result.
// The Intent opens AutocompleteActivity (this stand-in's search screen); the Place and Status it
// returns are the served Places and Play services classes.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.LocationBias;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {

    static final String EXTRA_FIELDS = "places.autocomplete.FIELDS";
    static final String EXTRA_COUNTRIES = "places.autocomplete.COUNTRIES";
    static final String EXTRA_LOCATION_BIAS = "places.autocomplete.LOCATION_BIAS";
    static final String EXTRA_PLACE = "places.autocomplete.PLACE";
    static final String EXTRA_STATUS = "places.autocomplete.STATUS";

    private Autocomplete() {
    }

    /** The place an AutocompleteActivity result (RESULT_OK) carries. */
    public static Place getPlaceFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_PLACE);
    }

    /** The status an AutocompleteActivity result (RESULT_ERROR) carries. */
    public static Status getStatusFromIntent(Intent intent) {
        return intent.getParcelableExtra(EXTRA_STATUS);
    }

    public static class IntentBuilder {
        private final List<Place.Field> fields;
        private List<String> countries = new ArrayList<>();
        private LocationBias locationBias;

        /** The mode is not used: the stand-in has one plain screen. */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.fields = new ArrayList<>(fields);
        }

        public IntentBuilder setCountries(List<String> countries) {
            this.countries = new ArrayList<>(countries);
            return this;
        }

        public IntentBuilder setLocationBias(LocationBias locationBias) {
            this.locationBias = locationBias;
            return this;
        }

        public Intent build(Context context) {
            ArrayList<String> fieldNames = new ArrayList<>();
            for (Place.Field field : fields) {
                fieldNames.add(field.name());
            }
            Intent intent = new Intent(context, AutocompleteActivity.class)
                    .putStringArrayListExtra(EXTRA_FIELDS, fieldNames)
                    .putStringArrayListExtra(EXTRA_COUNTRIES, new ArrayList<>(countries));
            if (locationBias != null) {
                intent.putExtra(EXTRA_LOCATION_BIAS, locationBias);
            }
            return intent;
        }
    }
}
