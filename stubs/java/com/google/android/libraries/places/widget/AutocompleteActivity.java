// Stand-in for the Places SDK's autocomplete screen (com.google.android.libraries.places.widget
// .AutocompleteActivity), which the served Places 6.0.2 no longer holds; the caller
// (PharmacyMapActivity) reads AutocompleteActivity.RESULT_ERROR. There is no Places service: the
// screen, built in code, takes a place name or "latitude, longitude". A name is looked up with the
// framework's Geocoder (on a background thread), keeping only the requested countries and taking the
// match nearest the location bias; the result is a served Place holding that position when the
// requested fields include Place.Field.LOCATION (RESULT_OK). No match keeps the screen open with a message; a Geocoder failure returns RESULT_ERROR
// with a Status; back returns RESULT_CANCELED.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.LocationBias;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutocompleteActivity extends Activity {

    public static final int RESULT_ERROR = RESULT_FIRST_USER + 1;

    private static final Pattern COORDINATES =
            Pattern.compile("\\s*(-?\\d{1,2}(?:\\.\\d+)?)\\s*[,;\\s]\\s*(-?\\d{1,3}(?:\\.\\d+)?)\\s*");
    private static final int MAX_RESULTS = 10;

    private EditText query;
    private TextView message;
    private Button search;
    private List<String> countries = new ArrayList<>();
    private LatLng biasCenter;
    private boolean withLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        ArrayList<String> requested = intent.getStringArrayListExtra(Autocomplete.EXTRA_COUNTRIES);
        if (requested != null) {
            for (String country : requested) {
                countries.add(country.toUpperCase(Locale.ROOT));
            }
        }
        ArrayList<String> fields = intent.getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        withLocation = fields != null && fields.contains(Place.Field.LOCATION.name());
        LocationBias bias = intent.getParcelableExtra(Autocomplete.EXTRA_LOCATION_BIAS);
        if (bias instanceof RectangularBounds) {
            RectangularBounds bounds = (RectangularBounds) bias;
            biasCenter = new LatLng(
                    (bounds.getSouthwest().latitude + bounds.getNortheast().latitude) / 2,
                    (bounds.getSouthwest().longitude + bounds.getNortheast().longitude) / 2);
        }

        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        query = new EditText(this);
        query.setHint("Place, or latitude, longitude");
        query.setSingleLine(true);
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        query.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
        search = new Button(this);
        search.setText("Search");
        search.setOnClickListener(v -> search());
        message = new TextView(this);
        LinearLayout.LayoutParams wide = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(query, wide);
        root.addView(search, wide);
        root.addView(message, wide);
        setContentView(root);
        query.requestFocus();
    }

    private void search() {
        String text = query.getText().toString().trim();
        if (text.isEmpty()) {
            message.setText("Enter a place");
            return;
        }
        Matcher coordinates = COORDINATES.matcher(text);
        if (coordinates.matches()) {
            double latitude = Double.parseDouble(coordinates.group(1));
            double longitude = Double.parseDouble(coordinates.group(2));
            if (Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180) {
                returnPlace(new LatLng(latitude, longitude));
                return;
            }
        }
        if (!Geocoder.isPresent()) {
            message.setText("No geocoder on this device: enter latitude, longitude");
            return;
        }
        search.setEnabled(false);
        message.setText("Searching…");
        Geocoder geocoder = new Geocoder(getApplicationContext());
        new Thread(() -> {
            try {
                @SuppressWarnings("deprecation")
                List<Address> found = geocoder.getFromLocationName(text, MAX_RESULTS);
                LatLng position = nearest(found);
                runOnUiThread(() -> {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    search.setEnabled(true);
                    if (position != null) {
                        returnPlace(position);
                    } else {
                        message.setText("No place found for \"" + text + "\"");
                    }
                });
            } catch (IOException | RuntimeException e) {
                runOnUiThread(() -> returnError(e.getMessage() == null ? e.toString() : e.getMessage()));
            }
        }, "places-autocomplete").start();
    }

    /** The match with a position in one of the requested countries that lies nearest the bias. */
    private LatLng nearest(List<Address> found) {
        LatLng best = null;
        double bestDistance = Double.MAX_VALUE;
        if (found == null) {
            return null;
        }
        for (Address address : found) {
            if (!address.hasLatitude() || !address.hasLongitude()) {
                continue;
            }
            String country = address.getCountryCode();
            if (!countries.isEmpty() && (country == null || !countries.contains(country.toUpperCase(Locale.ROOT)))) {
                continue;
            }
            LatLng position = new LatLng(address.getLatitude(), address.getLongitude());
            double distance = biasCenter == null ? 0 : squaredDistance(position, biasCenter);
            if (best == null || distance < bestDistance) {
                best = position;
                bestDistance = distance;
            }
        }
        return best;
    }

    private static double squaredDistance(LatLng a, LatLng b) {
        double dLat = a.latitude - b.latitude;
        double dLng = (a.longitude - b.longitude) * Math.cos(Math.toRadians((a.latitude + b.latitude) / 2));
        return dLat * dLat + dLng * dLng;
    }

    private void returnPlace(LatLng position) {
        // Only the location is filled in, and only when Place.Field.LOCATION was requested; any
        // other requested field, such as the name, ID or address, stays unset, whereas the Places
        // SDK's own autocomplete screen fills each field the caller asked for.
        Place.Builder builder = Place.builder();
        if (withLocation) {
            builder.setLocation(position);
        }
        Place place = builder.build();
        setResult(RESULT_OK, new Intent().putExtra(Autocomplete.EXTRA_PLACE, place));
        finish();
    }

    private void returnError(String statusMessage) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        Status status = new Status(CommonStatusCodes.ERROR, statusMessage);
        setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS, status));
        finish();
    }
}
