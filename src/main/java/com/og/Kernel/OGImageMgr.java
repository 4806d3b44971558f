package com.og.Kernel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.og.DataTool.OG_LOG;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

//This class is the texture manager
public class OGImageMgr {
    /**
     * Keyed by imageset name. LoadImage uses the file name without folder or extension as the key,
     * so same-named files from different folders share one entry.
     */
    protected HashMap<String, Imageset> m_MapImageset = new HashMap<String, Imageset>(50);

    /**
     *  Load a Imageset bitmap.
     *
     *  @param name       The name of the new imageset.
     *  @param path       The paths of the file rely on the asset.
     *
     *  @return the new Imageset class.
     */
    public Imageset LoadImageset(String name, String path) {
        Imageset ImageSet = null;
        // A duplicate name returns null, keeps the existing entry and never opens the file.
        if (m_MapImageset.containsKey(name)) {
            OG_LOG.w("Load Failed, path="+path+" already exist!!!!");
       } else {
           Bitmap im = CreateBitmap(path);
           if (im != null) {
               // The whole bitmap becomes one imageset covering (0,0) to (width,height).
               ImageSet = new Imageset(name, path, new Texture(im), 0, 0, im.getWidth(), im.getHeight());
               m_MapImageset.put(name, ImageSet);
           }
       }
       return ImageSet;
    }

    /**
     *  Create a imageset from the reference of an external texture.
     *
     *  @param name   The name of the new imageset.
     *  @param tex    The reference of texture.
     *  @param w      The pixel width of texture data.
     *  @param h      The pixel height of texture data.
     *
     *  @return the new imageset class.
     */
    public Imageset CreateImageset(String name, Texture tex, int w, int h) {
        Imageset ImageSet = null;
        // A duplicate name returns null and keeps the existing entry.
        if (m_MapImageset.containsKey(name)) {
            OG_LOG.w("Create Failed, Name = " + name + " already exist!!!!");
       } else {
           ImageSet = new Imageset(name,"", tex, 0, 0, w, h);
           m_MapImageset.put(name, ImageSet);
       }
       return ImageSet;
    }

    /**
     *  Load the entire folder pictures into memory.
     *
     *  Parameter description：
     *  @param path    The paths of the file rely on the asset.<br>
     *  <br>Note:       Every file with an extension in the folder is loaded
     * as an image named after the file without its extension.
     */
    public void LoadImageForDir(String path) {
        String[] tmp = null;
        String strImagepath;
        // An empty path does nothing.
        if (!path.equals("")) {
            try {
                tmp = Kernel.GetActivity().getAssets().list(path);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            for (int i = 0; i < tmp.length; i++) {
                // Entries without a dot, such as subfolders, are skipped, so nested folders are
                // not loaded.
                if (tmp[i].indexOf(".") != -1) {
                    strImagepath = path + "/" + tmp[i];
                    LoadImage(strImagepath);
                }
            }
            OG_LOG.v("Load ImageForDir <" + path + "> Succeed");
        }
    }

    /**
     * Load a Image
     *
     * @param path    The paths of the file rely on the assets.
     *
     * @return The reference of image,if not return null;
     */
    public Image LoadImage(String path) {
        // For example, "ui/btnN.png" gives the key "btnN".
        String bmpName = path.substring(path.lastIndexOf("/") + 1);
        bmpName = bmpName.substring(0, bmpName.lastIndexOf("."));
        // An existing name returns the existing image rather than null, unlike LoadImageset.
        if (m_MapImageset.containsKey(bmpName)) {
            OG_LOG.w("Load Failed, path="+path+" already exist!!!!");
            Imageset imageset = m_MapImageset.get(bmpName);
            return imageset.GetImage(bmpName);
       } else {
           Bitmap im = CreateBitmap(path);
           if (im == null) {
               return null;
           }
           Imageset ImageSet = new Imageset(bmpName,path, new Texture(im), 0, 0, im.getWidth(), im.getHeight());
           m_MapImageset.put(bmpName, ImageSet);

           // An image whose name ends with the letter N is split by 1 x 10
           String endChar = bmpName.substring(bmpName.length()-1,bmpName.length());
           // Only the last character is checked, and the match is case-sensitive.
           if (endChar.equals("N")){
               ImageSet.CreateImage(bmpName,1,10);
           }
           return ImageSet.GetImage(bmpName);
       }
    }

    /**
     *  Create a Image form bitmap
     *
     *  @param im    Bitmap class.
     *  @param name  The name of the new Image.
     *
     *  @return The reference of image,if not return null;
     */
    public Image CreateImage(Bitmap im, String name) {
        Image image = null;
        if(im == null){
            return null;
        }
        // A duplicate name returns the existing image, and the given bitmap is not used.
        if (m_MapImageset.containsKey(name)) {
            OG_LOG.w("Create Failed, name = " +name+" already exist!!!!");
            Imageset ImageSet = m_MapImageset.get(name);
            image = ImageSet.GetImage(name);
        }else{
            Imageset ImageSet = new Imageset(name,"",new Texture(im),0, 0, im.getWidth(), im.getHeight());
            m_MapImageset.put(name, ImageSet);
            image = ImageSet.GetImage(name);
         }
        return image;
    }

    /**
     *  Create a bitmap.
     *
     *  @param path Graphical path.
     *
     *  @return a bitmap.
     */
    public Bitmap CreateBitmap(String path) {
        InputStream bis;
        Bitmap bmp;

        try {
            // The path is relative to the application's assets.
            bis = Kernel.GetActivity().getAssets().open(path);
            // A null result from decodeStream is returned as is.
            bmp = BitmapFactory.decodeStream(bis);
            bis.close();
            OG_LOG.v("Load success, path="+path);
        } catch (IOException e) {
            OG_LOG.w("Load Failed, path="+path+" already exist!!!");
            return null;
        }
        return bmp;
    }

    /**
     *  Find the image class.
     *
     *  @param imageSetName The ImageSet name.
     *  @param imageName The Image name.
     *
     *  @return the image reference.
     */
    public Image GetImage(String imageSetName, String imageName) {
        Imageset ImageSet = GetImageset(imageSetName);
        return ImageSet != null ? ImageSet.GetImage(imageName) : null;
    }

    /**
     *  Find the ImageSet class.
     *
     *  @param name ImageSet name.
     *
     *  @return ImageSet reference, null if not found.
     */
    public Imageset GetImageset(String name) {
        if (!m_MapImageset.containsKey(name)) {
            return null;
        } else {
            Imageset ImageSet = m_MapImageset.get(name);
            if (ImageSet == null) {
                OG_LOG.w("Not found name="+name+" of ImagesetInfo!!!!");
                return null;
            }
            return ImageSet;
        }
    }

    /**
     *  Prioritize the image from the ImageSet.
     *
     *  @param name The Image name.
     *
     *  @return image reference.
     */
    public Image GetImage(String name) {
        Image   image;
        Imageset  ImageSet;

        // The image shares its imageset's name. When no such imageset exists, the same image name
        // is looked up in the imageset "errorDefault".
        ImageSet = GetImageset(name);
        if (ImageSet != null) {
            image = ImageSet.GetImage(name);
       }else{
           ImageSet = GetImageset("errorDefault");
           if(ImageSet!=null){
               image = ImageSet.GetImage(name);
           }else{
               image = null;
           }
      }
      return image;
    }

    /**
     *  Remove ImageSet
     *
     *  parameters
     *  @param name The ImageSet name to remove.
     */
    public void DeleteImageset(String name) {
        if (m_MapImageset.containsKey(name)) {
            Imageset ImageSet = m_MapImageset.get(name);
            if(ImageSet!=null){
                // The imageset is destroyed before it is dropped from the map.
                ImageSet.destroy();
                m_MapImageset.remove(name);
            }
        }
    }

    /**
     *  Remove all ImageSet from the catalog
     *
     *  parameters
     *  @param path The path of the imageset.
     */
    public void DeleteImagesetForDir(String path) {
        String[] tmp = null;
        String strImagepath;
        String bmpName;
        if(!path.equals("")){
            try {
                tmp = Kernel.GetActivity().getAssets().list(path);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            for (int i = 0;i < tmp.length;i++) {
                if (tmp[i].indexOf(".") != -1) {
                    strImagepath = path + "/" + tmp[i];
                    // The key is derived the same way as in LoadImage, so this removes what
                    // LoadImageForDir loaded from the same folder.
                    bmpName = strImagepath.substring(strImagepath.lastIndexOf("/") + 1);
                    bmpName = bmpName.substring(0, bmpName.lastIndexOf("."));
                    DeleteImageset(bmpName);
                }
            }
            OG_LOG.v("DeleteImagesetForDir <"+path+"> Succeed");
        }
    }

    /**
     *  Reload all the textures.
     */
    public void AgainLoadAll(){
        Set<Map.Entry<String, Imageset>> allmap = m_MapImageset.entrySet();
        Iterator<Map.Entry<String, Imageset>> iter = allmap.iterator();
        while(iter.hasNext())
        {
            Map.Entry<String, Imageset>  entry = iter.next();
            Imageset imageset=entry.getValue();
            imageset.againLoadTexture();
        }
    }

    /**
     *  Reload the texture of an imageset.
     */
    public void againLoad(String imagesetName) {
        if(m_MapImageset.containsKey(imagesetName)){
            Imageset imageset= m_MapImageset.get(imagesetName);
            imageset.againLoadTexture();
        }
    }

    /**
     *  Destroy the textures of an imageset.
     */
    public void destroyTextures(String imagesetName) {
        if(m_MapImageset.containsKey(imagesetName)){
            Imageset imageset= m_MapImageset.get(imagesetName);
            imageset.destroyTextures();
        }
    }

    /**
     *  Reload the texture of the first imageset.
     */
    public void againLoad(int i) {
        // The argument is not used. Only the first entry in HashMap iteration order is reloaded,
        // and HashMap does not define that order.
        Set<Map.Entry<String, Imageset>> allmap = m_MapImageset.entrySet();
        Iterator<Map.Entry<String, Imageset>> iter = allmap.iterator();
        if(iter.hasNext())
        {
            Map.Entry<String, Imageset>  entry = iter.next();
            Imageset imageset=entry.getValue();
            imageset.againLoadTexture();
        }
    }

    public int size() {
        return m_MapImageset.size();
    }
}
