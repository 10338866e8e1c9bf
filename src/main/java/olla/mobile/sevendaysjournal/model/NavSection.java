/*
 * Lists the navigation sections with their slugs and finds a section by its slug through a map
 * built on first use.
 */
package olla.mobile.sevendaysjournal.model;

import java.util.HashMap;
import java.util.Map;

public enum NavSection {
    HOME("home"),
    NEWS("news"),
    LIFE("life"),
    ENTERTAINMENT("entertainment"),
    ENVIRONMENT("environment"),
    INTERNATIONAL("international"),
    INTERVIEW("interview"),
    OPINION("opinion"),
    POLITICS("politics");

    private String slug;
    private static Map<String, NavSection> sectionsBySlug;

    private NavSection(String slug) {
        this.slug = slug;
    }

    public static NavSection fromSlug(String slug) {
        if (sectionsBySlug == null) {
            buildSlugLookup();
        }

        // An unknown or null slug returns null, so callers must check before use. Lookup is
        // case-sensitive, so "News" finds nothing.
        return sectionsBySlug.get(slug);
    }

    /**
     * Each section is entered by hand, so a new constant needs its own line here.
     */
    private static void buildSlugLookup() {
        sectionsBySlug = new HashMap<String, NavSection>();
        sectionsBySlug.put(HOME.slug, HOME);
        sectionsBySlug.put(NEWS.slug, NEWS);
        sectionsBySlug.put(LIFE.slug, LIFE);
        sectionsBySlug.put(ENTERTAINMENT.slug, ENTERTAINMENT);
        sectionsBySlug.put(ENVIRONMENT.slug, ENVIRONMENT);
        sectionsBySlug.put(INTERNATIONAL.slug, INTERNATIONAL);
        sectionsBySlug.put(INTERVIEW.slug, INTERVIEW);
        sectionsBySlug.put(OPINION.slug, OPINION);
        sectionsBySlug.put(POLITICS.slug, POLITICS);
    }

    public String getSlug() {
        return slug;
    }
}
