package com.lanlevio.edrive.manager.elements;

/**
 * Builds product image and detail URLs from a cug. The implementation picks image folders by
 * screen density and the mobile flag.
 */
public interface UrlManager {

    /**
     *
     * @param cug of the product
     * @return url of thumbnail of target product
     */
    String getImageUrl(String cug, boolean mobile);

    /**
     *
     * @param cug of the product
     * @param large define if with large or normal constraint
     * @return url of thumbnail of target product with large definition
     */
    String getImageUrl(String cug, boolean mobile, boolean large);

    /**
     *
     * @param cug of the product
     * @return url of the detail view of the the target product
     */
    String getProductUrl(String cug);
}
