/*
 * Plain holder for a click's source label and its x and y coordinates.
 */
package com.kwad.sdk.commercial.model;

import com.secure.text.StringCipher;

public class ClickPosition {

    public String clickSource = StringCipher.reveal(new byte[]{}, 78);

    public double clickX;

    public double clickY;
}
