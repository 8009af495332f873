package app.model;

/** Marker type passed to the generated builders' constructors. */
public class BuilderTag {
}
