package app.ui.model2;

/** The service kind under which feature items are registered with DRouter ({@code @Service(function = ModelItem.class)}): an id and a name. */
public interface ModelItem {
    Object getId();

    String getName();
}
