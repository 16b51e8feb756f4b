/*
 * Recipe record built from string fields and parcelable for passing between Android components;
 * fields are set only by the constructors. Getters derive display forms: a cooking time of "-"
 * becomes null, the video id becomes a YouTube watch URL, the image path is appended to a catalog
 * base URL, and ingredients, steps and product codes are split from single strings into lists.
 * writeToParcel and the private Parcel constructor must list the fields in the same order. equals
 * and hashCode cover all twelve fields.
 */
package com.lanlevio.edrive.manager.recipes.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public class Recipe implements Parcelable {
    private String id;
    private String titre;
    private String typeRecette;
    /**
     * writeToParcel unboxes this with writeInt, so it must be non-null whenever the recipe is
     * parcelled.
     */
    private Integer nbpersonne;
    private String tempsPreparation;
    private String tempsCuisson;
    private String difficulte;
    private String video;
    private String image;
    private String ingredients;
    private String preparation;
    private String cugAttaches;

    public Recipe(String id, String titre, String typeRecette, Integer nbpersonne, String tempsPreparation, String tempsCuisson, String difficulte, String video, String image, String ingredients, String preparation, String cugAttaches) {
        this.id = id;
        this.titre = titre;
        this.typeRecette = typeRecette;
        this.nbpersonne = nbpersonne;
        this.tempsPreparation = tempsPreparation;
        this.tempsCuisson = tempsCuisson;
        this.difficulte = difficulte;
        this.video = video;
        this.image = image;
        this.ingredients = ingredients;
        this.preparation = preparation;
        this.cugAttaches = cugAttaches;
    }

    public String getId() {
        return id;
    }

    public String getTitre() {
        return titre;
    }

    public String getTypeRecette() {
        return typeRecette;
    }

    public Integer getNbpersonne() {
        return nbpersonne;
    }

    public String getTempsPreparation() {
        return tempsPreparation;
    }

    public String getTempsCuisson() {
        // A stored "-" means no cooking time and is returned as null; the field must be non-null,
        // since equals is called on it.
        return tempsCuisson.equals("-") ? null : tempsCuisson;
    }

    public String getDifficulte() {
        return difficulte;
    }

    public String getVideo() {
        return "https://www.youtube.com/watch?v=" + video;
    }

    public String getVideoYoutubeIdentifier() {
        return video;
    }

    public String getImage() {
        // No separator is inserted, so the stored path must supply its own leading slash.
        return "http://www.drive-shop.example/catalog" + image;
    }

    public List<String> getIngredients() {
        // Splits on ";": "a;b;c" gives [a, b, c]; String.split drops trailing empty pieces, and
        // the list from Arrays.asList is fixed-size.
        return Arrays.asList(ingredients.split(";"));
    }

    public List<String> getPreparation() {
        // Splits on any run of CR and LF, so blank lines between steps give no empty steps:
        // "Mix\r\n\r\nBake" gives [Mix, Bake]. A leading newline still gives an empty first step.
        return Arrays.asList(preparation.split("[\\r\\n]+"));
    }

    public List<String> getCugAttaches() {
        // The semicolon-separated product codes that RecipeManagerImpl resolves to products; the
        // list is fixed-size.
        return Arrays.asList(cugAttaches.split(";"));
    }

    private Recipe(Parcel in) {
        id = in.readString();
        titre = in.readString();
        typeRecette = in.readString();
        // readInt is autoboxed here, so a recipe read from a parcel always has a non-null person
        // count.
        nbpersonne = in.readInt();
        tempsPreparation = in.readString();
        tempsCuisson = in.readString();
        difficulte = in.readString();
        video = in.readString();
        image = in.readString();
        ingredients = in.readString();
        preparation = in.readString();
        cugAttaches = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores no field names, so this order must match the Parcel constructor field
        // for field.
        dest.writeString(id);
        dest.writeString(titre);
        dest.writeString(typeRecette);
        dest.writeInt(nbpersonne);
        dest.writeString(tempsPreparation);
        dest.writeString(tempsCuisson);
        dest.writeString(difficulte);
        dest.writeString(video);
        dest.writeString(image);
        dest.writeString(ingredients);
        dest.writeString(preparation);
        dest.writeString(cugAttaches);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Recipe)) return false;

        Recipe recipe = (Recipe) o;

        if (cugAttaches != null ? !cugAttaches.equals(recipe.cugAttaches) : recipe.cugAttaches != null)
            return false;
        if (difficulte != null ? !difficulte.equals(recipe.difficulte) : recipe.difficulte != null)
            return false;
        // id is compared without a null check, so both equals and hashCode need a non-null id.
        if (!id.equals(recipe.id)) return false;
        if (image != null ? !image.equals(recipe.image) : recipe.image != null) return false;
        if (ingredients != null ? !ingredients.equals(recipe.ingredients) : recipe.ingredients != null)
            return false;
        if (nbpersonne != null ? !nbpersonne.equals(recipe.nbpersonne) : recipe.nbpersonne != null)
            return false;
        if (preparation != null ? !preparation.equals(recipe.preparation) : recipe.preparation != null)
            return false;
        if (tempsCuisson != null ? !tempsCuisson.equals(recipe.tempsCuisson) : recipe.tempsCuisson != null)
            return false;
        if (tempsPreparation != null ? !tempsPreparation.equals(recipe.tempsPreparation) : recipe.tempsPreparation != null)
            return false;
        if (titre != null ? !titre.equals(recipe.titre) : recipe.titre != null) return false;
        if (typeRecette != null ? !typeRecette.equals(recipe.typeRecette) : recipe.typeRecette != null)
            return false;
        if (video != null ? !video.equals(recipe.video) : recipe.video != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals with the multiplier 31, so equal recipes hash alike;
        // the HashSets in RecipeFilterable and RecipeManagerImpl depend on this to drop
        // duplicates.
        int result = id.hashCode();
        result = 31 * result + (titre != null ? titre.hashCode() : 0);
        result = 31 * result + (typeRecette != null ? typeRecette.hashCode() : 0);
        result = 31 * result + (nbpersonne != null ? nbpersonne.hashCode() : 0);
        result = 31 * result + (tempsPreparation != null ? tempsPreparation.hashCode() : 0);
        result = 31 * result + (tempsCuisson != null ? tempsCuisson.hashCode() : 0);
        result = 31 * result + (difficulte != null ? difficulte.hashCode() : 0);
        result = 31 * result + (video != null ? video.hashCode() : 0);
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (ingredients != null ? ingredients.hashCode() : 0);
        result = 31 * result + (preparation != null ? preparation.hashCode() : 0);
        result = 31 * result + (cugAttaches != null ? cugAttaches.hashCode() : 0);
        return result;
    }

    /**
     * Used by readTypedArray in RecipeFilterable to rebuild each recipe from the parcel.
     */
    public static final Parcelable.Creator<Recipe> CREATOR = new Parcelable.Creator<Recipe>() {
        @Override
        public Recipe createFromParcel(Parcel source) {
            return new Recipe(source);
        }

        @Override
        public Recipe[] newArray(int size) {
            return new Recipe[size];
        }
    };
}
