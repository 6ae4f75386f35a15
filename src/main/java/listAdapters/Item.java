/*
 * Marks list entries that can report whether they are a section heading row.
 */
package listAdapters;

public interface Item{
    public boolean isSection();
}
