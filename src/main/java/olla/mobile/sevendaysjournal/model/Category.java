/*
 * Lists the article categories, each with the slug string it carries.
 */
package olla.mobile.sevendaysjournal.model;

public enum Category {

    HOME("home"),
    CURRENT_AFFAIRS("current-affairs"),
    CRIME_CORNER("crime-corner"),
    BUSINESS("business"),
    REGIONAL("regional"),
    SPORTS("sports"),
    TECHNOLOGY("technology"),
    TOURISM("tourism"),
    DHAMAPADA("dhamapada"),
    EDUCATION("education"),
    HEALTH("health"),
    SHOPPING("shopping"),
    C_TALK("c-talk"),
    MOVIE_REVIEW("movie-review"),
    ENVIRONMENT("environment"),
    INTERNATIONAL("international"),
    INTERVIEW("interview"),
    OPINION("opinion"),
    POLITICS("politics");

    /**
     * Declaration order also sets the iteration order of any EnumSet built from these values.
     */
    private String slug;

    private Category(String slug) {
        this.slug = slug;
    }

    public String getSlug() {
        return slug;
    }
}
