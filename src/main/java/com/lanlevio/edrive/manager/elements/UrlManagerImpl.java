package com.lanlevio.edrive.manager.elements;

import android.content.Context;
import android.util.DisplayMetrics;

import com.lanlevio.edrive.globals.Config;
import com.lanlevio.edrive.manager.user.UserManager;

import java.util.Locale;

public class UrlManagerImpl implements UrlManager {

    UserManager userManager;

    Context context;

    Config config;

    private static UrlManagerImpl instance;

    /**
     * Only the first call creates the instance. Later calls return it and ignore their arguments.
     */
    public static UrlManagerImpl newInstance(Context appContext, Config config, UserManager userManager) {
        if (instance == null) {
            instance = new UrlManagerImpl(appContext, config, userManager);
        }
        return instance;
    }

    public UrlManagerImpl(Context context, Config config, UserManager userManager) {
        this.context = context;
        this.config = config;
        this.userManager = userManager;
    }

    private final String PX_42_PHONE = "iPh200JpgHigh/";

    private final String PX_42 = "Cat42PngTransparent/";

    private final String PX_84_PHONE = "iPh200JpgHigh/";

    private final String PX_84 = "Cat84PngTransparent/";

    private final String PX_168_PHONE = "iPh400JpgLow/";

    private final String PX_168 = "Cat168PngTransparentProportion/";

    /**
     * Returns standard image url according to dpi of the device:
     * <ul>
     * <li> 160dpi: 42x42 thumbnail
     * <li> 240dpi: 84x84 thumbnail
     * <li> 320dpi: 84x84 thumbnail
     * <li> 480dpi and above: 168x168 thumbnails
     * </ul>
     * @param cug of the product
     * @return an url with cug, for thumbnail of target product according to screen value and a mobile flag
     */
    @Override
    public String getImageUrl(String cug, boolean mobile) {
        return getImageUrl(cug, mobile, false);
    }

    /**
     *
     * Returns large standard image url according to dpi of the device:
     * <ul>
     * <li> 160dpi: 84x84 large thumbnail
     * <li> 240dpi: 84x84 large thumbnail
     * <li> 320dpi and above: 168x168 thumbnails
     * </ul>
     * @param cug of the product
     * @param large define if with large or normal constraint
     * @return an url with cug, for thumbnail of target product with large definition
     * according to screen value and a mobile flag
     */
    @Override
    public String getImageUrl(String cug, boolean mobile, boolean large) {
        // The URL is IMAGE_PRODUCT + folder + "0/" or "1/" + cug. For example, 320 dpi, not mobile
        // and large gives IMAGE_PRODUCT + "Cat168PngTransparentProportion/1/" + cug.
        StringBuilder sb = new StringBuilder();
        sb.append(config.getIMAGE_PRODUCT());
        // Densities without a case here, such as 213 or 400 dpi, fall to the default and get the
        // 168 folders.
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        // The large flag only matters at 160 dpi when not mobile, and at 320 dpi. Other densities
        // ignore it.
        switch (dpi) {
            case DisplayMetrics.DENSITY_MEDIUM: // 160 dpi
                sb.append(mobile ? PX_42_PHONE : large ? PX_84 : PX_42);
                break;
            case DisplayMetrics.DENSITY_HIGH: // 240 dpi
                sb.append(mobile ? PX_84_PHONE : PX_84);
                break;
            case DisplayMetrics.DENSITY_XHIGH: // 320 dpi
                sb.append(mobile ? large ? PX_168_PHONE : PX_84_PHONE : large ? PX_168 : PX_84);
                break;
            case DisplayMetrics.DENSITY_XXHIGH: // 480 dpi
                sb.append(mobile ? PX_168_PHONE : PX_168);
                break;
            case DisplayMetrics.DENSITY_XXXHIGH: // 640 dpi
                sb.append(mobile ? PX_168_PHONE : PX_168);
                break;
            default:
                sb.append(mobile ? PX_168_PHONE : PX_168);
                break;
        }
        sb.append(mobile ? "0/" : "1/");
        sb.append(cug);
        return sb.toString();
    }

    /**
     * Returns url of the detail view of the product for the shop of the current user session.
     * @param cug of the product
     * @return url of the detail view of the the target product
     */
    @Override
    public String getProductUrl(String cug) {
        // Needs an active user session, whose shop ID goes into the link.
        int shopId = userManager.getUserSession().getShopID();
        // BASE_URL is followed directly by "article/", so it must end with a slash. A shopId of 12
        // gives "...&shopId=12".
        return String.format(Locale.US, "%1$sarticle/ArticleDetail?cug=%2$s&shopId=%3$d", config.getBASE_URL(), cug, shopId);
    }

}
