/*
 * Builds one fixed set of categories per NavSection in a static initializer, and categoriesFor
 * returns the set for a given section. Each of the 19 categories falls in exactly one group.
 */
package olla.mobile.sevendaysjournal.model;

import java.util.EnumSet;

/**
 * Maps navigation sections to the categories that belong to them
 */
public class CategoryGroups {
    public static EnumSet<Category> homeCategories;
    public static EnumSet<Category> newsCategories;
    public static EnumSet<Category> lifeCategories;
    public static EnumSet<Category> entertainmentCategories;
    public static EnumSet<Category> environmentCategories;
    public static EnumSet<Category> internationalCategories;
    public static EnumSet<Category> interviewCategories;
    public static EnumSet<Category> opinionCategories;
    public static EnumSet<Category> politicsCategories;

    static {
        homeCategories = EnumSet.of(Category.HOME);

        // EnumSet iterates in declaration order, not argument order, so this set yields
        // CURRENT_AFFAIRS before CRIME_CORNER.
        newsCategories = EnumSet.of(Category.CRIME_CORNER, Category.CURRENT_AFFAIRS, Category.BUSINESS, Category.REGIONAL,
                                        Category.TECHNOLOGY, Category.SPORTS, Category.TOURISM);

        lifeCategories = EnumSet.of(Category.DHAMAPADA, Category.EDUCATION, Category.HEALTH, Category.SHOPPING);

        entertainmentCategories = EnumSet.of(Category.C_TALK, Category.MOVIE_REVIEW);

        environmentCategories = EnumSet.of(Category.ENVIRONMENT);

        internationalCategories = EnumSet.of(Category.INTERNATIONAL);

        interviewCategories = EnumSet.of(Category.INTERVIEW);

        opinionCategories = EnumSet.of(Category.OPINION);

        politicsCategories = EnumSet.of(Category.POLITICS);
    }

    /**
     * Returns the shared static set itself, not a copy. A null section throws NullPointerException
     * at the switch.
     */
    public static EnumSet<Category> categoriesFor(NavSection section) {
        switch (section) {
            case HOME:
                return homeCategories;
            case NEWS:
                return newsCategories;
            case LIFE:
                return lifeCategories;
            case ENTERTAINMENT:
                return entertainmentCategories;
            case ENVIRONMENT:
                return environmentCategories;
            case INTERNATIONAL:
                return internationalCategories;
            case INTERVIEW:
                return interviewCategories;
            case OPINION:
                return opinionCategories;
            case POLITICS:
                return politicsCategories;
        }

        // Every NavSection value has a case, so this line runs only for a value without one. Java
        // still needs a return after a switch over an enum.
        return homeCategories;
    }
}
