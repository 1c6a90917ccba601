package ad.config.model;

/** One entry of a titled config list. */
public class AppHolder {
}
