/*
 * Holds a fixed title for a list entry that always reports itself as a section.
 */
package listAdapters;

public class SectionItem implements Item{
    private final String title;

    @Override
    public boolean isSection() {
        return true;
    }

    public SectionItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }


}
