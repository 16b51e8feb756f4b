-- Base nationale (attachée sous "nat") : structure de vente, articles, recherche, magasins,
-- référentiels d'adresse, recettes et versions de l'application.
-- norm(x) est fourni par build.py : minuscules, sans accents ni ponctuation (texte des tables FTS).

CREATE TABLE structure_vente (niveau_courant TEXT PRIMARY KEY, nom TEXT, niveau_parent TEXT, ordre INTEGER, icone TEXT, a_des_produits INTEGER, level_down INTEGER);
CREATE TABLE articles (cug TEXT PRIMARY KEY, marque TEXT, ligne_produit TEXT, description TEXT, nom_produit TEXT, icones TEXT, quantity REAL, unit TEXT, cat_maitre TEXT, produit_commande INTEGER, packQuantity INTEGER, avertissement TEXT, nom_image TEXT, FlagPoidsVariable TEXT, libelle_quantite TEXT, hasComplement INTEGER, hasVariant INTEGER);
CREATE TABLE supp_articles (cug TEXT, supp_info TEXT);
CREATE VIRTUAL TABLE produits USING fts4(cug, marque, ligne_produit, description, nom_produit);
CREATE VIRTUAL TABLE categories USING fts4(niveau_courant, nom);
CREATE VIRTUAL TABLE synonyme_normal USING fts4(value, equiv);
CREATE VIRTUAL TABLE synonyme_inverted USING fts4(value, equiv);
CREATE VIRTUAL TABLE autosuggest_ref USING fts4(value, libelle);
CREATE TABLE ListeMag (ordre INTEGER PRIMARY KEY, id TEXT, nommag TEXT, statut INTEGER, avad TEXT NOT NULL, num_et_rue TEXT, code_postal INTEGER NOT NULL, ville TEXT, departement TEXT, telephone TEXT, fax TEXT, ouverture TEXT, fermeture TEXT, nom_directeur TEXT, mail TEXT, nom_img_directeur TEXT, heure_ouverture_dimanche TEXT, heure_fermeture_dimanche TEXT, contactcrm INTEGER);
CREATE TABLE CPPointsRetrait (identifiant TEXT PRIMARY KEY, code_postal TEXT);
CREATE TABLE cities (cp TEXT, name TEXT);
CREATE TABLE civilite (id INTEGER, ordre INTEGER, libelle TEXT);
CREATE TABLE typeRue (id INTEGER, libelle TEXT, ordre INTEGER);
CREATE TABLE extensionsRue (id INTEGER, ordre INTEGER, libelle TEXT);
CREATE TABLE AppVersionInfo (platform TEXT, osversion TEXT, lastversion TEXT, display_text TEXT);
CREATE TABLE structrecette (idcategorie_courant TEXT, ordre INTEGER, nom TEXT, image TEXT, idcategorie_parent TEXT);
CREATE TABLE baserecette (idrecette TEXT PRIMARY KEY, titre TEXT, typerecette TEXT, nbpersonne INTEGER, tpsprep TEXT, tpscuisson TEXT, difficulte TEXT, video TEXT, img TEXT, ingredients TEXT, preparation TEXT, cugattaches TEXT);
CREATE TABLE recettevisible (idrecette TEXT, idcategorie TEXT, ordre INTEGER);
CREATE TABLE recettes_for_cug (cug TEXT PRIMARY KEY, idrecette TEXT);
CREATE TABLE recipes_ingredients (id_recipe INTEGER, ingredient_num INTEGER, ingredient_variation_num INTEGER, id_ingredient INTEGER, ingredient_variation_value TEXT, ingredient_variation_text TEXT);
CREATE TABLE recipe_for_cug (id_recipe INTEGER, cug TEXT);
CREATE TABLE available_recipes_by_store (id_mag TEXT, id_recipe INTEGER);
CREATE TABLE ingredient_ingredient_family (id_ingredient INTEGER, id_ingredient_family INTEGER);
CREATE TABLE cug_ingredient_family (id_ingredient_family INTEGER, cug TEXT);
CREATE TABLE recipes_tag (id_recipe INTEGER, id_tag TEXT);
CREATE TABLE tag_description (id_tag TEXT, tag_description TEXT);

-- Rayons (parent '0'), sous-rayons, familles avec produits ; '0P' regroupe les promotions ; 'PAC_' : opérations des bannières.
INSERT INTO structure_vente VALUES
('50100', 'Crèmerie', '0', 1, 'rayon_cremerie.png', 0, 1),
('50200', 'Épicerie', '0', 2, 'rayon_epicerie.png', 0, 1),
('50300', 'Fruits et légumes', '0', 3, 'rayon_fruits_legumes.png', 0, 1),
('50400', 'Boissons', '0', 4, 'rayon_boissons.png', 0, 1),
('500110', 'Yaourts et desserts', '50100', 1, 'yaourts_desserts.png', 0, 2),
('500120', 'Fromages', '50100', 2, 'fromages.png', 0, 2),
('500130', 'Lait, beurre et œufs', '50100', 3, 'lait_beurre_oeufs.png', 0, 2),
('500210', 'Épicerie salée', '50200', 1, 'epicerie_salee.png', 0, 2),
('500220', 'Épicerie sucrée', '50200', 2, 'epicerie_sucree.png', 0, 2),
('500310', 'Fruits', '50300', 1, 'fruits.png', 0, 2),
('500320', 'Légumes', '50300', 2, 'legumes.png', 0, 2),
('500410', 'Eaux', '50400', 1, 'eaux.png', 0, 2),
('500420', 'Sodas et jus de fruits', '50400', 2, 'sodas_jus.png', 0, 2),
('111', 'Yaourts nature', '500110', 1, 'yaourts_nature.png', 1, 3),
('112', 'Yaourts aux fruits et desserts', '500110', 2, 'yaourts_fruits.png', 1, 3),
('121', 'Fromages à pâte molle', '500120', 1, 'pate_molle.png', 1, 3),
('122', 'Fromages râpés', '500120', 2, 'fromages_rapes.png', 1, 3),
('123', 'Fromages à la coupe', '500120', 3, 'fromages_coupe.png', 1, 3),
('131', 'Lait', '500130', 1, 'lait.png', 1, 3),
('132', 'Beurre', '500130', 2, 'beurre.png', 1, 3),
('133', 'Œufs', '500130', 3, 'oeufs.png', 1, 3),
('211', 'Pâtes et riz', '500210', 1, 'pates_riz.png', 1, 3),
('212', 'Conserves', '500210', 2, 'conserves.png', 1, 3),
('221', 'Chocolat', '500220', 1, 'chocolat.png', 1, 3),
('222', 'Biscuits', '500220', 2, 'biscuits.png', 1, 3),
('311', 'Fruits frais', '500310', 1, 'fruits_frais.png', 1, 3),
('321', 'Légumes frais', '500320', 1, 'legumes_frais.png', 1, 3),
('411', 'Eaux plates', '500410', 1, 'eaux_plates.png', 1, 3),
('421', 'Jus de fruits', '500420', 1, 'jus.png', 1, 3),
('422', 'Sodas', '500420', 2, 'sodas.png', 1, 3),
('0P01', 'Promotions de la semaine', '0P', 1, 'promos.png', 1, 1),
('PAC_111', 'Yaourts nature : tous les formats', NULL, 1, 'pac_111.png', 1, 5),
('PAC_222', 'Nouveautés épicerie sucrée', NULL, 2, 'pac_222.png', 1, 5);

INSERT INTO articles VALUES
('100101', 'Les Prés Fleuris', 'Yaourt nature', 'Yaourt nature au lait entier, pot de 125 g', 'Yaourt nature 4 x 125 g', '', 0.5, 'kg', '111', 1, 4, NULL, '100101.jpg', '0', '4 x 125 g', 1, 1),
('100102', 'Les Prés Fleuris', 'Yaourt nature', 'Yaourt nature au lait entier, pot de 125 g', 'Yaourt nature 8 x 125 g', '', 1.0, 'kg', '111', 1, 8, NULL, '100102.jpg', '0', '8 x 125 g', 0, 1),
('100103', 'Les Prés Fleuris', 'Yaourt nature', 'Yaourt nature au lait entier, pot de 125 g', 'Yaourt nature 12 x 125 g', '', 1.5, 'kg', '111', 1, 12, NULL, '100103.jpg', '0', '12 x 125 g', 0, 1),
('100104', 'Coteaux Bio', 'Yaourt bio', 'Yaourt au lait entier issu de l''agriculture biologique', 'Yaourt bio au lait entier 4 x 125 g', 'bio', 0.5, 'kg', '111', 1, 4, NULL, '100104.jpg', '0', '4 x 125 g', 0, 0),
('100201', 'Les Prés Fleuris', 'Yaourt aux fruits', 'Yaourt à la fraise avec morceaux de fruits', 'Yaourt à la fraise 4 x 125 g', '', 0.5, 'kg', '112', 1, 4, NULL, '100201.jpg', '0', '4 x 125 g', 0, 0),
('100202', 'Les Prés Fleuris', 'Yaourt aux fruits', 'Yaourt aux fruits rouges : fraise, framboise, cerise', 'Yaourt aux fruits rouges 6 x 125 g', '', 0.75, 'kg', '112', 1, 6, NULL, '100202.jpg', '0', '6 x 125 g', 0, 0),
('100203', 'Val de Saône', 'Crème dessert', 'Crème dessert onctueuse au chocolat', 'Crème dessert au chocolat 4 x 115 g', '', 0.46, 'kg', '112', 1, 4, NULL, '100203.jpg', '0', '4 x 115 g', 0, 0),
('100301', 'Fromagerie Morel', 'Camembert', 'Camembert de Normandie au lait cru, moulé à la louche', 'Camembert de Normandie 250 g', 'aop', 0.25, 'kg', '121', 1, 1, NULL, '100301.jpg', '0', '250 g', 1, 0),
('100302', 'Fromagerie Morel', 'Brie', 'Brie de Meaux au lait cru', 'Brie de Meaux 200 g', 'aop', 0.2, 'kg', '121', 1, 1, NULL, '100302.jpg', '0', '200 g', 0, 0),
('100401', 'Val de Saône', 'Emmental', 'Emmental français râpé, sachet refermable', 'Emmental râpé 200 g', 'origine_france', 0.2, 'kg', '122', 1, 1, NULL, '100401.jpg', '0', '200 g', 0, 0),
('100501', 'Les Prés Fleuris', 'Lait', 'Lait demi-écrémé UHT', 'Lait demi-écrémé 1 L', 'origine_france', 1.0, 'l', '131', 1, 1, NULL, '100501.jpg', '0', '1 L', 0, 0),
('100502', 'Coteaux Bio', 'Lait', 'Lait entier UHT issu de l''agriculture biologique', 'Lait entier bio 1 L', 'bio;origine_france', 1.0, 'l', '131', 1, 1, NULL, '100502.jpg', '0', '1 L', 0, 0),
('100601', 'Les Prés Fleuris', 'Beurre', 'Beurre doux de baratte', 'Beurre doux 250 g', '', 0.25, 'kg', '132', 1, 1, NULL, '100601.jpg', '0', '250 g', 0, 0),
('100602', 'Les Prés Fleuris', 'Beurre', 'Beurre demi-sel aux cristaux de sel de Guérande', 'Beurre demi-sel 250 g', '', 0.25, 'kg', '132', 1, 1, NULL, '100602.jpg', '0', '250 g', 0, 0),
('100701', 'Ferme des Coteaux', 'Œufs', 'Œufs frais de poules élevées en plein air, calibre moyen', '6 œufs frais de plein air', 'origine_france', 6, '', '133', 1, 6, NULL, '100701.jpg', '0', '6 œufs', 0, 0),
('200101', 'Casa Rigatti', 'Pâtes', 'Spaghetti de blé dur, cuisson 9 minutes', 'Spaghetti 500 g', '', 0.5, 'kg', '211', 1, 1, NULL, '200101.jpg', '0', '500 g', 1, 0),
('200102', 'Moulin Doré', 'Riz', 'Riz basmati long grain parfumé', 'Riz basmati 1 kg', '', 1.0, 'kg', '211', 1, 1, NULL, '200102.jpg', '0', '1 kg', 0, 0),
('200103', 'Moulin Doré', 'Pâtes', 'Coquillettes de blé dur, cuisson 5 minutes', 'Coquillettes 500 g', '', 0.5, 'kg', '211', 1, 1, NULL, '200103.jpg', '0', '500 g', 0, 0),
('200201', 'Potager de France', 'Conserves de légumes', 'Tomates entières pelées au jus', 'Tomates pelées 400 g', '', 0.4, 'kg', '212', 1, 1, NULL, '200201.jpg', '0', '400 g', 0, 0),
('200202', 'Mer d''Iroise', 'Conserves de poisson', 'Thon albacore au naturel, pêché à la ligne', 'Thon au naturel 3 x 80 g', '', 0.24, 'kg', '212', 1, 3, NULL, '200202.jpg', '0', '3 x 80 g', 0, 0),
('200301', 'Cacao & Co', 'Tablette de chocolat', 'Chocolat noir 70 % de cacao', 'Chocolat noir 70 % 100 g', '', 0.1, 'kg', '221', 1, 1, NULL, '200301.jpg', '0', '100 g', 0, 0),
('200302', 'Cacao & Co', 'Tablette de chocolat', 'Chocolat au lait et noisettes entières', 'Chocolat au lait noisettes 200 g', '', 0.2, 'kg', '221', 1, 1, NULL, '200302.jpg', '0', '200 g', 0, 0),
('200401', 'Biscuiterie Lebrun', 'Biscuits secs', 'Petits beurre au beurre frais', 'Petits beurre 200 g', '', 0.2, 'kg', '222', 1, 1, NULL, '200401.jpg', '0', '200 g', 0, 0),
('200402', 'Biscuiterie Lebrun', 'Cookies', 'Cookies aux pépites de chocolat noir', 'Cookies aux pépites de chocolat 200 g', '', 0.2, 'kg', '222', 1, 1, NULL, '200402.jpg', '0', '200 g', 0, 0),
('300101', 'Vergers du Sud', 'Pommes', 'Pommes Golden de France, catégorie 1', 'Pommes Golden 1 kg', 'origine_france', 1.0, 'kg', '311', 1, 1, NULL, '300101.jpg', '0', '1 kg', 0, 0),
('300102', 'Vergers du Sud', 'Bananes', 'Bananes Cavendish, vendues au poids', 'Bananes', '', 1.0, 'kg', '311', 1, 1, NULL, '300102.jpg', '1', 'environ 1 kg', 0, 0),
('300103', 'Vergers du Sud', 'Agrumes', 'Citrons jaunes non traités après récolte, filet', 'Citrons jaunes 500 g', '', 0.5, 'kg', '311', 1, 1, NULL, '300103.jpg', '0', '500 g', 0, 0),
('300201', 'Potager de France', 'Carottes', 'Carottes des sables, sachet', 'Carottes 1 kg', 'origine_france', 1.0, 'kg', '321', 1, 1, NULL, '300201.jpg', '0', '1 kg', 0, 0),
('300202', 'Potager de France', 'Pommes de terre', 'Pommes de terre de consommation à chair ferme', 'Pommes de terre 2,5 kg', 'origine_france', 2.5, 'kg', '321', 1, 1, NULL, '300202.jpg', '0', '2,5 kg', 0, 0),
('300203', 'Potager de France', 'Tomates', 'Tomates en grappe, vendues au poids', 'Tomates grappe', 'origine_france', 0.5, 'kg', '321', 1, 1, NULL, '300203.jpg', '1', 'environ 500 g', 0, 0),
('300204', 'Potager de France', 'Courgettes', 'Courgettes vertes de France', 'Courgettes 1 kg', 'origine_france', 1.0, 'kg', '321', 1, 1, NULL, '300204.jpg', '0', '1 kg', 0, 0),
('400101', 'Source des Alpes', 'Eau minérale', 'Eau minérale naturelle plate', 'Eau minérale naturelle 6 x 1,5 L', '', 9.0, 'l', '411', 1, 6, NULL, '400101.jpg', '0', '6 x 1,5 L', 0, 0),
('400102', 'Source des Alpes', 'Eau de source', 'Eau de source plate', 'Eau de source 1,5 L', '', 1.5, 'l', '411', 1, 1, NULL, '400102.jpg', '0', '1,5 L', 0, 0),
('400201', 'Vergers du Sud', 'Jus de fruits', 'Pur jus d''orange sans pulpe', 'Pur jus d''orange 1 L', '', 1.0, 'l', '421', 1, 1, NULL, '400201.jpg', '0', '1 L', 0, 0),
('400301', 'Pétillant', 'Soda', 'Boisson gazeuse rafraîchissante au cola', 'Cola 1,5 L', '', 1.5, 'l', '422', 1, 1, NULL, '400301.jpg', '0', '1,5 L', 0, 0),
('400302', 'Pétillant', 'Soda', 'Limonade artisanale au citron', 'Limonade 1,5 L', '', 1.5, 'l', '422', 1, 1, NULL, '400302.jpg', '0', '1,5 L', 0, 0);

-- Codes EAN des articles.
INSERT INTO supp_articles VALUES
('100101', '3760011001010'), ('100201', '3760011002017'), ('100401', '3760011004011'), ('200101', '3760012001019'),
('200301', '3760012003013'), ('300102', '3760013001025'), ('400101', '3760014001017'), ('400301', '3760014003011');

INSERT INTO produits (docid, cug, marque, ligne_produit, description, nom_produit)
SELECT rowid, cug, norm(marque), norm(ligne_produit), norm(description), norm(nom_produit) FROM articles ORDER BY rowid;

INSERT INTO categories (niveau_courant, nom) SELECT niveau_courant, norm(nom) FROM structure_vente ORDER BY rowid;

INSERT INTO synonyme_normal VALUES
('soda', 'cola'), ('yoghourt', 'yaourt'), ('yogourt', 'yaourt'), ('patate', 'pommes de terre'), ('pasta', 'spaghetti');
INSERT INTO synonyme_inverted VALUES
('gateaux', 'biscuits'), ('limonade', 'soda'), ('fromage rape', 'emmental');

INSERT INTO autosuggest_ref VALUES
('yaourt', 'Yaourt'), ('yaourt nature', 'Yaourt nature'), ('yaourt aux fruits', 'Yaourt aux fruits'), ('fromage', 'Fromage'),
('camembert', 'Camembert'), ('lait', 'Lait'), ('beurre', 'Beurre'), ('oeufs', 'Œufs'), ('pates', 'Pâtes'),
('spaghetti', 'Spaghetti'), ('riz', 'Riz'), ('chocolat', 'Chocolat'), ('biscuits', 'Biscuits'), ('pommes', 'Pommes'),
('bananes', 'Bananes'), ('tomates', 'Tomates'), ('eau minerale', 'Eau minérale'), ('jus d orange', 'Jus d''orange'),
('cola', 'Cola');

INSERT INTO ListeMag VALUES
(1, '905', 'Drive Bourg-en-Bresse', 2, '46.2052,5.2255', '12 avenue de Lyon', 1000, 'Bourg-en-Bresse', '01', '0474220000', '0474220001', '08:30', '20:00', 'Mme Claire Martin', 'drive.bourg@drive-shop.example', 'contact.bourg@drive-shop.example', NULL, NULL, 1),
(2, '912', 'Drive Lyon Confluence', 3, '45.7430,4.8170', '5 cours Charlemagne', 69002, 'Lyon', '69', '0478370000', '0478370001', '08:00', '21:00', 'M. Julien Bernard', 'drive.confluence@drive-shop.example', 'contact.confluence@drive-shop.example', NULL, NULL, 1),
(3, '931', 'Drive Villeurbanne', 2, '45.7667,4.8800', '48 boulevard du 11 Novembre', 69100, 'Villeurbanne', '69', '0472650000', '', '08:30', '20:30', 'Mme Sophie Petit', 'drive.villeurbanne@drive-shop.example', 'contact.villeurbanne@drive-shop.example', NULL, NULL, 0),
(4, '948', 'Drive Paris Convention', 2, '48.8420,2.2920', '20 rue de la Convention', 75015, 'Paris', '75', '0145570000', '0145570001', '07:30', '22:00', 'M. Antoine Dubois', 'drive.convention@drive-shop.example', 'contact.convention@drive-shop.example', '09:00', '13:00', 1),
(5, '960', 'Drive Marseille Prado', 1, '43.2700,5.3900', '150 avenue du Prado', 13008, 'Marseille', '13', '0491220000', '', '08:30', '20:00', 'Mme Laura Moreau', 'drive.prado@drive-shop.example', 'contact.prado@drive-shop.example', NULL, NULL, 0),
(6, '973', 'Drive Annecy', 0, '45.8992,6.1294', '3 avenue de Genève', 74000, 'Annecy', '74', '0450330000', '', '08:30', '19:30', 'M. Paul Girard', 'drive.annecy@drive-shop.example', 'contact.annecy@drive-shop.example', NULL, NULL, 0);

INSERT INTO CPPointsRetrait VALUES ('905', '01000'), ('912', '69002'), ('931', '69100'), ('948', '75015');

INSERT INTO cities VALUES
('01000', 'Bourg-en-Bresse'), ('01000', 'Saint-Denis-lès-Bourg'), ('38000', 'Grenoble'), ('69002', 'Lyon'),
('69100', 'Villeurbanne'), ('75015', 'Paris'), ('13008', 'Marseille'), ('74000', 'Annecy');

INSERT INTO civilite VALUES (2, 2, 'Mme'), (1, 1, 'M.'), (3, 3, 'Mlle');

INSERT INTO typeRue VALUES
(1, 'Rue', 1), (2, 'Avenue', 2), (3, 'Boulevard', 3), (4, 'Place', 4), (5, 'Chemin', 5), (6, 'Allée', 6),
(7, 'Impasse', 7), (8, 'Route', 8), (9, 'Quai', 9), (10, 'Cours', 10);

INSERT INTO extensionsRue VALUES (1, 1, 'bis'), (2, 2, 'ter'), (3, 3, 'quater');

INSERT INTO AppVersionInfo VALUES
('android', '4.4', '1000000', 'Une nouvelle version de l''application est disponible. Mettez-la à jour pour continuer vos courses.'),
('ios', '9.0', '1000000', 'Une nouvelle version de l''application est disponible. Mettez-la à jour pour continuer vos courses.');

INSERT INTO structrecette VALUES
('R1', 1, 'Plats', 'recettes/plats.jpg', 'ROOT'),
('R11', 1, 'Pâtes et riz', 'recettes/pates.jpg', 'R1'),
('R2', 2, 'Desserts', 'recettes/desserts.jpg', 'ROOT'),
('R21', 1, 'Crêpes et gaufres', 'recettes/crepes.jpg', 'R2'),
('R22', 2, 'Desserts aux fruits', 'recettes/fruits.jpg', 'R2');

INSERT INTO baserecette VALUES
('1001', 'Spaghetti à la sauce tomate', 'Plat', 4, '10 min', '20 min', 'Facile', 'spaghettiTomate', '/recettes/1001.jpg',
 '500 g de spaghetti;400 g de tomates pelées;1 oignon;2 cuillères à soupe d''huile d''olive;Sel, poivre',
 'Émincez l''oignon et faites-le revenir dans l''huile d''olive.' || char(13, 10) || 'Ajoutez les tomates pelées, salez, poivrez et laissez mijoter 15 minutes.' || char(13, 10) || 'Faites cuire les spaghetti, égouttez-les et nappez-les de sauce.',
 '200101;200201'),
('1002', 'Crêpes', 'Dessert', 6, '10 min', '30 min', 'Facile', 'crepesMaison', '/recettes/1002.jpg',
 '250 g de farine;4 œufs;50 cl de lait;50 g de beurre fondu;1 pincée de sel',
 'Versez la farine et le sel dans un saladier, puis ajoutez les œufs.' || char(13, 10) || 'Délayez peu à peu avec le lait, puis ajoutez le beurre fondu.' || char(13, 10) || 'Laissez reposer une heure et faites cuire les crêpes dans une poêle chaude.',
 '100501;100701;100601'),
('1003', 'Salade de fruits', 'Dessert', 4, '15 min', '-', 'Très facile', 'saladeFruits', '/recettes/1003.jpg',
 '2 pommes;2 bananes;1 citron;20 cl de jus d''orange',
 'Épluchez et coupez les pommes et les bananes en morceaux.' || char(13, 10) || 'Arrosez de jus de citron et de jus d''orange.' || char(13, 10) || 'Servez bien frais.',
 '300101;300102;300103;400201');

INSERT INTO recettevisible VALUES ('1001', 'R11', 1), ('1002', 'R21', 1), ('1003', 'R22', 1);

INSERT INTO recettes_for_cug VALUES
('200101', '1001'), ('200201', '1001'), ('100501', '1002'), ('100701', '1002'), ('100601', '1002'),
('300101', '1003'), ('300102', '1003'), ('300103', '1003'), ('400201', '1003');

INSERT INTO recipe_for_cug SELECT CAST(idrecette AS INTEGER), cug FROM recettes_for_cug ORDER BY rowid;

INSERT INTO available_recipes_by_store VALUES
('905', 1001), ('905', 1002), ('905', 1003), ('912', 1001), ('912', 1002), ('912', 1003), ('931', 1001), ('948', 1001), ('948', 1003);

-- Ingrédients : une variation par nombre de personnes (ingredient_variation_value).
INSERT INTO recipes_ingredients VALUES
(1001, 1, 1, 11, '4', '500 g de spaghetti'), (1001, 1, 2, 11, '2', '250 g de spaghetti'),
(1001, 2, 1, 12, '4', '400 g de tomates pelées'), (1001, 2, 2, 12, '2', '200 g de tomates pelées'),
(1001, 3, 1, 13, '4', '1 oignon'), (1001, 3, 2, 13, '2', '1/2 oignon'),
(1002, 1, 1, 21, '6', '250 g de farine'), (1002, 1, 2, 21, '3', '125 g de farine'),
(1002, 2, 1, 22, '6', '4 œufs'), (1002, 2, 2, 22, '3', '2 œufs'),
(1002, 3, 1, 23, '6', '50 cl de lait'), (1002, 3, 2, 23, '3', '25 cl de lait'),
(1002, 4, 1, 24, '6', '50 g de beurre fondu'), (1002, 4, 2, 24, '3', '25 g de beurre fondu'),
(1003, 1, 1, 31, '4', '2 pommes'), (1003, 2, 1, 32, '4', '2 bananes'), (1003, 3, 1, 33, '4', '1 citron'),
(1003, 4, 1, 34, '4', '20 cl de jus d''orange');

INSERT INTO ingredient_ingredient_family VALUES (11, 1), (12, 2), (22, 3), (23, 4), (24, 5), (31, 6), (32, 7), (33, 8), (34, 9);
INSERT INTO cug_ingredient_family VALUES
(1, '200101'), (1, '200103'), (2, '200201'), (3, '100701'), (4, '100501'), (4, '100502'), (5, '100601'), (5, '100602'),
(6, '300101'), (7, '300102'), (8, '300103'), (9, '400201');

INSERT INTO recipes_tag VALUES (1001, 'rapide'), (1002, 'enfants'), (1003, 'rapide'), (1003, 'sans_cuisson');
INSERT INTO tag_description VALUES ('rapide', 'Recettes rapides'), ('enfants', 'Pour les enfants'), ('sans_cuisson', 'Sans cuisson');
