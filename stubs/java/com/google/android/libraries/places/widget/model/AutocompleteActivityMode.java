// Stand-in for the Places SDK's autocomplete screen mode (com.google.android.libraries.places.widget
// .model.AutocompleteActivityMode), which the served Places 6.0.2 no longer holds. Written from this
// app's caller only (PharmacyMapActivity), which asks for OVERLAY.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    OVERLAY
}
