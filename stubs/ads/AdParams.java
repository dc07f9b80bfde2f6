// Stand-in for the Google Mobile Ads request (not served by any registry): the internal request it carries.
package ads;

public class AdParams {
    public Object request;
}
