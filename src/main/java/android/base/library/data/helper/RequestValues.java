/*
 * Holds the parameters of a data request: an id, a start position and a count. Any value not
 * passed to a constructor stays null, so readers must check for null.
 */
package android.base.library.data.helper;

public class RequestValues {

    private String id;
    private Integer from;
    private Integer count;

    public RequestValues(String id) {
        this.id = id;
    }

    public RequestValues(Integer from, Integer count) {
        this.from = from;
        this.count = count;
    }

    public RequestValues(String id, Integer from, Integer count) {
        this.id = id;
        this.from = from;
        this.count = count;
    }

    public String getId() {
        return id;
    }

    public Integer getFrom() {
        return from;
    }

    public Integer getCount() {
        return count;
    }
}
