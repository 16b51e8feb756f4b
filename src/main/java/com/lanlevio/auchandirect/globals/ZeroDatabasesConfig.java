package com.lanlevio.auchandirect.globals;

import com.lanlevio.auchandirect.R;

public enum ZeroDatabasesConfig {

    //Base nationale
    NATIONAL_DATABASE(
            "1C5F3A1A",      //CRC
            "253952",   //SIZE
            "flux_nat_adt_0000007004.db", // Fichier de la db de 000 en version n
            7004,              //Version de la db de 000
            R.raw.flux_nat_adt_0000007004              //Ressource de la db de 000
    ),

    //Base Magasin
    MAG_DATABASE(
            "62D6EA50",     //CRC
            "24576",     //SIZE
            "base_magasin_adt_concat_0000001192.db", // Fichier de la db de 000 en version n
            1192, //Version de la db de 000
            R.raw.base_magasin_adt_concat_0000001192              //Ressource de la db de 000
    ),;

    private String crc;
    private String size;
    private String filename;
    private int version;
    private int fileResource;

    private ZeroDatabasesConfig(String crc, String size, String filename, int version, int fileResource) {
        this.crc = crc;
        this.size = size;
        this.filename = filename;
        this.version = version;
        this.fileResource = fileResource;
    }

    /**
     * @return the crc
     */
    public long getCrc() {
        // The CRC is kept as hex text and parsed as a long, which accepts values above 0x7FFFFFFF;
        // "64F308C0" gives 1693649088.
        return Long.parseLong(crc, 16);
    }

    /**
     * @return the size
     */
    public long getSize() {
        // Size is decimal text, parsed on every call; non-numeric text would throw
        // NumberFormatException here.
        return Long.parseLong(size);
    }

    /**
     * @return the filename
     */
    public String getFilename() {
        return filename;
    }

    /**
     * @return the version
     */
    public int getVersion() {
        return version;
    }

    /**
     * @return the dbFiles
     */
    public int[] getDbFiles() {
        // Builds a fresh one-element array on each call, so callers cannot change the stored
        // resource.
        return new int[]{fileResource};
    }

}
