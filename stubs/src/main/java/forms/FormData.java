// Stand-in of the consent SDK's form data: the page and the base URL it resolves against.
package forms;

public final class FormData {
    public final String baseUrl;
    public final String html;

    public FormData(String baseUrl, String html) {
        this.baseUrl = baseUrl;
        this.html = html;
    }
}
