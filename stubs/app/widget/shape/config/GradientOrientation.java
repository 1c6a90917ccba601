// Stand-in for the ShapeView library's gradient orientation (not served), written from the app's
// call: the direction handed to ShapeDrawableBuilder.setGradientType.
package app.widget.shape.config;

public enum GradientOrientation {
    TOP_TO_BOTTOM
}
