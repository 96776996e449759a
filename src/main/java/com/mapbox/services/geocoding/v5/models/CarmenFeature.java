/*
 * Geocoding result that extends the GeoJSON Feature with text, place name, relevance, address,
 * bounding box, center and a context list. The @SerializedName mapping shows Gson fills the fields
 * from JSON, with place_name going to placeName. toString returns that place name, so the object
 * prints as its readable label.
 */
package com.mapbox.services.geocoding.v5.models;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.mapbox.services.commons.geojson.Feature;
import com.mapbox.services.commons.geojson.Geometry;
import com.mapbox.services.commons.models.Position;

import java.util.List;

public class CarmenFeature extends Feature {

  private String text;
  @SerializedName("place_name")
  private String placeName;
  private double relevance;
  private String address;
  private double[] bbox;
  private double[] center;
  private List<CarmenContext> context;

  private CarmenFeature(Geometry geometry, JsonObject properties, String id) {
    super(geometry, properties, id);
  }

  public String getText() {
    return text;
  }

  public String getPlaceName() {
    return placeName;
  }

  public double[] getBbox() {
    return bbox;
  }

  public String getAddress() {
    return address;
  }

  public double[] getCenter() {
    return center;
  }

  public List<CarmenContext> getContext() {
    return context;
  }

  public double getRelevance() {
    return relevance;
  }

  /**
   * Takes center[0] and center[1] in that order as the two coordinates; this throws if center is
   * null or holds fewer than two values.
   */
  public Position asPosition() {
    return Position.fromCoordinates(center[0], center[1]);
  }

  @Override
  public String toString() {
    return getPlaceName();
  }
}
