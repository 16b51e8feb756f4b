package com.lanlevio.auchandirect.globals;

/**
 * Données du keystore du certificat d'accès
 */
public abstract class KeyStoreData {

    //Contenu du keystore du certificat d'accès (placeholder)
    protected static final byte[] CD_P12_DATA = {
            0x00
    };

    //Mot de passe du keystore du certificat (placeholder)
    protected static final byte[] CD_CERTIFICATE_PASSWORD = new byte[]{
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
    };

    //Paramètres d'obscurification du certificat (placeholder)
    protected static final byte[] CD_CERTIFICATE_OBSCURIFICATE_PARAM = new byte[]{
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00
    };
}
