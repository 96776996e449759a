/*
 * Checks that Gson reads a geocoding feature into the Mapbox CarmenFeature model. The fields
 * checked are place name, centre as a position and as an array, text, address, relevance, bounding
 * box and context entries. It also shows that toString returns the place name, and null when the
 * JSON has none.
 */
package com.telrarix.gotools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mapbox.services.commons.geojson.Geometry;
import com.mapbox.services.commons.geojson.custom.GeometryDeserializer;
import com.mapbox.services.commons.geojson.custom.PositionDeserializer;
import com.mapbox.services.commons.models.Position;
import com.mapbox.services.geocoding.v5.models.CarmenFeature;

import org.junit.Test;

public class CarmenFeatureTest {

    /**
     * The geometry and position deserializers are registered so that the geometry object and
     * coordinate arrays inside the feature JSON can be built.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Geometry.class, new GeometryDeserializer())
            .registerTypeAdapter(Position.class, new PositionDeserializer())
            .create();

    @Test
    public void gsonFillsItFromAGeocodingFeature() {
        CarmenFeature feature = gson.fromJson("{\"id\":\"place.1\",\"type\":\"Feature\",\"text\":\"Lyon\","
                + "\"place_name\":\"Lyon, Rhône, France\",\"relevance\":0.99,\"address\":\"1\","
                + "\"bbox\":[4.77,45.70,4.90,45.81],\"center\":[4.835,45.758],"
                + "\"geometry\":{\"type\":\"Point\",\"coordinates\":[4.835,45.758]},"
                + "\"context\":[{\"id\":\"country.1\",\"text\":\"France\"}]}", CarmenFeature.class);

        assertEquals("Lyon, Rhône, France", feature.getPlaceName());
        assertEquals("Lyon, Rhône, France", feature.toString());
        assertEquals(4.835, feature.asPosition().getLongitude(), 0);
        // Coordinates are longitude first: [4.835, 45.758] gives longitude 4.835 and latitude
        // 45.758.
        assertEquals(45.758, feature.asPosition().getLatitude(), 0);
        assertArrayEquals(new double[] {4.835, 45.758}, feature.getCenter(), 0);
        assertEquals("Lyon", feature.getText());
        assertEquals("1", feature.getAddress());
        assertEquals(0.99, feature.getRelevance(), 0);
        assertEquals(4, feature.getBbox().length);
        assertEquals("France", feature.getContext().get(0).getText());

        // This feature has text and a centre but no place_name, and toString still gives null
        // rather than falling back to the text.
        assertNull(gson.fromJson("{\"text\":\"Lyon\",\"center\":[4.835,45.758]}", CarmenFeature.class).toString());
    }
}
