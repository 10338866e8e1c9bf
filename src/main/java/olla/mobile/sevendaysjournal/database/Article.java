/*
 * Carries one article between Gson, the ARTICLE table and Android bundles. Gson fills the fields
 * by name, and the dao maps them to the columns _id through IMAGE. writeToParcel and CREATOR must
 * stay in step: they write and read the same fields in the same order. A field added to one must
 * be added to the other at the same place.
 */
package olla.mobile.sevendaysjournal.database;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Entity mapped to table ARTICLE.
 */
public class Article implements Parcelable {

    /**
     * Null until the row is stored; insert sets it on the object.
     */
    private Long id;
    private String title;
    private long article;
    private String category;
    private String thumb;
    private String content;
    private String author;
    /**
     * May be null; it travels through a parcel as epoch milliseconds or null.
     */
    private Date createdDate;
    private String image;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public long getArticle() {
        return article;
    }

    public String getCategory() {
        return category;
    }

    public String getThumb() {
        return thumb;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor() {
        return author;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public String getImage() {
        return image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeValue, unlike writeLong, can also carry null, so an unsaved article keeps its null
        // id.
        out.writeValue(id);
        out.writeString(title);
        out.writeLong(article);
        out.writeString(category);
        out.writeString(thumb);
        out.writeString(content);
        out.writeString(author);
        // The Date goes as a nullable Long of milliseconds: 0 comes back as the epoch, and null as
        // null.
        out.writeValue(createdDate == null ? null : createdDate.getTime());
        out.writeString(image);
    }

    public static final Parcelable.Creator<Article> CREATOR = new Parcelable.Creator<Article>() {
        @Override
        public Article createFromParcel(Parcel in) {
            Article a = new Article();
            // Reads in exactly the write order; a mismatch would shift every field after it.
            a.id = (Long) in.readValue(Long.class.getClassLoader());
            a.title = in.readString();
            a.article = in.readLong();
            a.category = in.readString();
            a.thumb = in.readString();
            a.content = in.readString();
            a.author = in.readString();
            Long time = (Long) in.readValue(Long.class.getClassLoader());
            a.createdDate = time == null ? null : new Date(time);
            a.image = in.readString();
            return a;
        }

        @Override
        public Article[] newArray(int size) {
            return new Article[size];
        }
    };
}
