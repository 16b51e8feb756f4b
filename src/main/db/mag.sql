-- Base magasin (attachée sous "mag") : prix du magasin et produits par catégorie.
-- Format concaténé : une ligne de noeuds_produits par catégorie, les cug séparés par ",".
-- Prix en centimes ; prix = 0 : article indisponible dans le magasin.

CREATE TABLE prix_articles (cug TEXT PRIMARY KEY, prix INTEGER, prix_barre INTEGER, promo INTEGER, nouveau INTEGER, val_cagnottage REAL, type_cagnottage TEXT, accroche TEXT, accroche_longue TEXT, prix_quantite REAL, origine TEXT, date_de_livraison TEXT, debut_promo TEXT, fin_promo TEXT);
CREATE TABLE noeuds_produits (id_mag TEXT, id_produit TEXT);
CREATE TABLE noeuds_rubriques (id_rayon TEXT, nb_produits INTEGER);
CREATE TABLE FluxMagConfig (tablename TEXT, name TEXT, value TEXT);

INSERT INTO FluxMagConfig VALUES ('noeuds_produits', 'ConcatSeparator', ',');
INSERT INTO FluxMagConfig VALUES ('produits','StemmerLanguage','french'), ('produits','StillWord','bio'),
('produits','RejectedWord','a'), ('produits','RejectedWord','au'), ('produits','RejectedWord','aux'), ('produits','RejectedWord','d'),
('produits','RejectedWord','de'), ('produits','RejectedWord','des'), ('produits','RejectedWord','du'), ('produits','RejectedWord','et'),
('produits','RejectedWord','l'), ('produits','RejectedWord','la'), ('produits','RejectedWord','le'), ('produits','RejectedWord','les');

INSERT INTO prix_articles VALUES
('100101', 129, 0, 0, 0, 0, '', '', '', 258, 'France', '', NULL, NULL),
('100102', 239, 0, 0, 0, 0, '', '', '', 239, 'France', '', NULL, NULL),
('100103', 329, 0, 0, 0, 0, '', '', '', 219, 'France', '', NULL, NULL),
('100104', 199, 0, 0, 1, 0, '', 'Nouveau', '', 398, 'France', '', NULL, NULL),
('100201', 169, 199, 1, 0, 0, '', '-15 %', '15 % de remise immédiate', 338, 'France', '', '06-01-2025 00:00:00', '31-12-2030 23:59:59'),
('100202', 245, 0, 0, 0, 0, '', '', '', 327, 'France', '', NULL, NULL),
('100203', 159, 0, 0, 0, 0, '', '', '', 346, 'France', '', NULL, NULL),
('100301', 279, 0, 0, 0, 0, '', '', '', 1116, 'France', '', NULL, NULL),
('100302', 349, 0, 0, 0, 0, '', '', '', 1745, 'France', '', NULL, NULL),
('100401', 189, 229, 1, 0, 10, 'CT', '-17 %', 'prix réduit et 10 % sur la carte', 945, 'France', '', '06-01-2025 00:00:00', '31-12-2030 23:59:59'),
('100501', 99, 0, 0, 0, 0, '', '', '', 99, 'France', '', NULL, NULL),
('100502', 145, 0, 0, 0, 0, '', '', '', 145, 'France', '', NULL, NULL),
('100601', 219, 0, 0, 0, 0, '', '', '', 876, 'France', '', NULL, NULL),
('100602', 0, 0, 0, 0, 0, '', '', '', 0, 'France', '', NULL, NULL),
('100701', 259, 0, 0, 0, 0, '', '', '', 0, 'France', '', NULL, NULL),
('200101', 109, 0, 0, 0, 0, '', '', '', 218, 'Italie', '', NULL, NULL),
('200102', 289, 0, 0, 0, 0, '', '', '', 289, 'Inde', '', NULL, NULL),
('200103', 95, 0, 0, 0, 0, '', '', '', 190, 'France', '', NULL, NULL),
('200201', 89, 0, 0, 0, 0, '', '', '', 223, 'Italie', '', NULL, NULL),
('200202', 369, 429, 1, 0, 0, '', '-14 %', 'le lot à prix réduit', 1538, 'Océan Indien', '', '06-01-2025 00:00:00', '31-12-2030 23:59:59'),
('200301', 179, 0, 0, 0, 50, 'CM', '', '', 1790, 'Côte d''Ivoire', '', NULL, NULL),
('200302', 249, 0, 0, 0, 0, '', '', '', 1245, 'Côte d''Ivoire', '', NULL, NULL),
('200401', 135, 0, 0, 0, 0, '', '', '', 675, 'France', '', NULL, NULL),
('200402', 199, 0, 0, 1, 0, '', 'Nouveau', '', 995, 'France', '', NULL, NULL),
('300101', 249, 0, 0, 0, 0, '', '', '', 249, 'France', '', NULL, NULL),
('300102', 199, 0, 0, 0, 0, '', '', '', 199, 'Martinique', '', NULL, NULL),
('300103', 215, 0, 0, 0, 0, '', '', '', 430, 'Espagne', '', NULL, NULL),
('300201', 139, 0, 0, 0, 0, '', '', '', 139, 'France', '', NULL, NULL),
('300202', 349, 0, 0, 0, 0, '', '', '', 140, 'France', '', NULL, NULL),
('300203', 189, 229, 1, 0, 0, '', '-17 %', 'tomates grappe à prix réduit', 378, 'France', '', '06-01-2025 00:00:00', '31-12-2030 23:59:59'),
('300204', 259, 0, 0, 0, 0, '', '', '', 259, 'France', '', NULL, NULL),
('400101', 289, 0, 0, 0, 0, '', '', '', 32, 'France', '', NULL, NULL),
('400102', 35, 0, 0, 0, 0, '', '', '', 23, 'France', '', NULL, NULL),
('400201', 229, 0, 0, 0, 0, '', '', '', 229, 'Espagne', '', NULL, NULL),
('400301', 169, 0, 0, 0, 0, '', '', '', 113, 'France', '', NULL, NULL),
('400302', 119, 0, 0, 0, 0, '', '', '', 79, 'France', '', NULL, NULL);

INSERT INTO noeuds_produits VALUES
('111', '100101,100102,100103,100104'),
('112', '100201,100202,100203'),
('121', '100301,100302'),
('122', '100401'),
('131', '100501,100502'),
('132', '100601,100602'),
('133', '100701'),
('211', '200101,200102,200103'),
('212', '200201,200202'),
('221', '200301,200302'),
('222', '200401,200402'),
('311', '300101,300102,300103'),
('321', '300201,300202,300203,300204'),
('411', '400101,400102'),
('421', '400201'),
('422', '400301,400302'),
('500110', '100101,100102,100103,100104,100201,100202,100203'),
('500120', '100301,100302,100401'),
('500130', '100501,100502,100601,100602,100701'),
('500210', '200101,200102,200103,200201,200202'),
('500220', '200301,200302,200401,200402'),
('500310', '300101,300102,300103'),
('500320', '300201,300202,300203,300204'),
('500410', '400101,400102'),
('500420', '400201,400301,400302'),
('0P01', '100201,100401,200202,300203'),
('PAC_111', '100101,100102,100103'),
('PAC_222', '200401,200402'),
('SDM_50100', '100104,100201,100301'),
('SDM_50200', '200301,200402'),
('SDM_50300', '300101,300203'),
('SDM_50400', '400201,400301');

INSERT INTO noeuds_rubriques SELECT id_mag, length(id_produit) - length(replace(id_produit, ',', '')) + 1 FROM noeuds_produits ORDER BY rowid;
