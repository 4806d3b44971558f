package com.og.Kernel;

import android.util.Xml;

import com.og.DataTool.OG_LOG;
import com.og.DataTool.Vector4;

import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 *          图集 Imageset
 */
public class Imageset 
{
    protected String	m_StrPath;		// 图（材质）所在路径，相对于assets
    protected String	m_StrName;		// 图 名字
	protected Texture	m_Texture;
	/**
	 * The map and the index vector hold the same Image objects. CreateImage and DeleteImage update
	 * both.
	 */
	protected HashMap<String, Image>	m_MapImage = new HashMap<String, Image>(50);//存储 自己切过的图
	protected Vector<Image> 			m_VecImageIndex = new Vector<Image>(50);	//按索引存取
	
	/**
	 * @param _name		Imageset名字
	 * @param _StrPath 	图片文件路径	相对于assets
	 * @param texture 	原图纹理
	 * @param _posX 		基准点坐标x
	 * @param _posY 		基准点坐标y
	 * @param _w 		基准点 Image 宽
	 * @param _h 		基准点 Image 高
	 */
	public Imageset(String _name,String _StrPath,Texture texture,float _posX,float _posY,float _w,float _h)
    {
		// The texture is set before the base image is cut, because the Image constructor reads it
		// through GetTexture.
		m_Texture = texture ;
		m_StrPath = _StrPath;
		m_StrName = _name;
		//构造自己的基准点Image，方便外界切图
		CreateImage(_name,_posX,_posY,_w,_h);
	}

	/**
	 * Description: 切 新 image
	 * @param name		新的名称
	 * @param x			左上坐标x
	 * @param y			左上坐标y
	 * @param w			Image宽
	 * @param h			Image高
	 * @return			新的 Image，名称已存在时为 null
	 */
	public Image CreateImage(String name,float x,float y,float w,float h){
		Image image = null ;
		// Duplicate names are rejected, not replaced: the existing image stays and null is
		// returned.
		if ( false == m_MapImage.containsKey(name) ) {
			image = new Image(name, new Vector4(x,y,w,h), this);
			m_MapImage.put(name, image);
			m_VecImageIndex.add(image);
		}else {
			OG_LOG.w("Create Failed, name="+name+" already exist!!!!");
		}
		return image;
	}

	/**
	 * @return Imageset 是否有多个 Image 并非只有 基准点
	 */
	public boolean IsMultiCutImage(){
		// The base image counts as one, so this is true once any further image exists.
		return ( m_MapImage.size() > 1 );
	}
	
	/**
	 * CreateImage 切图算法
	 * @param name 
	 * @param _row 切成 _row 行
	 * @param _col 切成 _col 列
	 */ 
	public void CreateImage(String name,int _row,int _col)
	{
		// The base image, named after the set, must still exist here. Grid images are named name
		// plus index, in row-major order.
		Image im = GetImage(m_StrName);//取自己基准点的图
		//获得切割 后的 小 图的 位置， 以及宽高
		for (int i=0; i<_row; ++i )
		{
			for ( int j=0; j<_col; ++j )
			{
				// Cells start at the texture origin, not at the base image's position. Example: a
				// 128x64 base with 2 rows and 4 columns gives 32x32 cells, and i=1, j=2 becomes
				// name+"6" at (64,32). Zero rows or columns create nothing.
				CreateImage(name + (i*_col+j),
						j*(im.GetWidth()/_col),i*(im.GetHeight()/_row),
						im.GetWidth()/_col, im.GetHeight()/_row);
			}
		}
	}

	/**
	 * Description:   CreateImage 的 Xml参数 算法
	 *      注意 获得的是 AssetManager manager = GetActivity().getAssets();
	 *      _path = "allworld/Wave.xml";
	 * @param _XmlFileName		Xml 路径
	 * @return 切出的 Image 数量
	 */
		public int CreateImage(String name,String _XmlFileName){

			// The counter also rises for config tags whose name already exists, so the return
			// value counts tags read, not images created. On an I/O or parse error, the count so
			// far is returned.
			int imagenum=0;
			try (InputStream fis = Kernel.GetActivity().getAssets().open(_XmlFileName)) {
				if ( fis != null ) {
					XmlPullParser p = Xml.newPullParser();
					p.setInput(fis, "UTF-8");
					int type = p.getEventType();
					String tagName;
					while ( XmlPullParser.END_DOCUMENT != type )
					{
						switch ( type ) {
						case XmlPullParser.START_DOCUMENT:
							break;
						case XmlPullParser.START_TAG:
							tagName = p.getName();//标签名
							if ( tagName.equals("config") ) {
								// Attributes are read by position, the first four taken as x, y, w
								// and h whatever their names. A non-numeric value throws
								// NumberFormatException, which is not caught here.
								float _x = Float.parseFloat(p.getAttributeValue(0));
								float _y = Float.parseFloat(p.getAttributeValue(1));
								float _w = Float.parseFloat(p.getAttributeValue(2));
								float _h = Float.parseFloat(p.getAttributeValue(3));
								CreateImage(name+""+imagenum, _x, _y, _w, _h);
								++imagenum;
							}
							break;
						case XmlPullParser.END_TAG:
							break;
						}
						type = p.next();
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			}
			return imagenum;
		}
	
		  /**
	  	 * @param _name Image名字
	  	 * @return Image 从前被切过的 Image
	  	 */ 
		public Image GetImage(String _name)
	    {
			Image image = null;
			if ( m_MapImage.containsKey(_name) )
			{  
				image = m_MapImage.get(_name);
				if ( null == image )OG_LOG.w("Not found name = " + _name +" of Image!!!!");
			}
			return image;
		}

		/**
	  	 * @param id Image 存储索引
	  	 * @return Image 从前被切过的 Image
	  	 */ 
		public Image GetImage(int id)
		{
			Image image = null;
			if ( id < m_VecImageIndex.size() && id >= 0 ) image = m_VecImageIndex.get(id);
			else OG_LOG.w("Not found id = " + id +" of Image!!!!");
			return image;
	    }

		public void DeleteImage(String _name)
		{ 
			// CreateImage keeps names unique, so at most one index entry matches. Removing it
			// shifts the index of every later image down by one.
			if ( m_MapImage.containsKey(_name) ) m_MapImage.remove(_name);
			for (int i=0; i<m_VecImageIndex.size(); ++i)
			{ 
				if ( m_VecImageIndex.get(i).GetName().equals(_name) ) 
				{ 
					m_VecImageIndex.remove(i);
					break;
				}
			}
		}
	
		public void destroy()
		{
			m_MapImage.clear();
			m_VecImageIndex.clear();
			// The map and the index are both cleared. Kernel.GL must be set, and since m_Texture
			// becomes null, a second call throws.
			Kernel.GL.glDeleteTextures(1,IntBuffer.wrap(new int[] {m_Texture.m_Texture}));
			m_Texture = null;
			return;
		}

		/**
		 * 销毁自己所占的texture图片
		 */
		public void destroyTextures()
		{
			Kernel.GL.glDeleteTextures(1,IntBuffer.wrap(new int[] {m_Texture.m_Texture}));
			m_Texture = null;
		}
		
		public String 	GetName(){ return m_StrName;};
		public Texture 	GetTexture(){ return m_Texture;};

	/**
	 * Description: 再次加载纹理
	 * 重置自己Imageset中
	 * 所有Image的texture数据
	 */
		public void againLoadTexture()
	{
		if(!m_StrPath.equals(""))
		{
			m_Texture = null;
			// Images keep their UV buffers and only the texture reference changes. The old GL
			// texture is not deleted here.
			m_Texture = new Texture(Kernel.GetImageMgr().CreateBitmap(m_StrPath));
			//更换所有image的texture地址数据
			Image image = null;
			// Only images still in the index vector are updated. Images removed by DeleteImage
			// keep the old texture.
			for(int i=0;i<m_VecImageIndex.size();++i)
			{
				image = m_VecImageIndex.get(i);
				image.m_Texture = m_Texture;
			}
		}
	}
}
