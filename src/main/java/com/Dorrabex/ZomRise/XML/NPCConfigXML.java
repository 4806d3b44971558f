/*
 * Loads the NPCConfig table into NPCStruct records keyed by row index and hands out records
 * adjusted for the current stage. GetNPCInfo builds a new NPCStruct from the stored row and passes
 * it through the HP and gold adjustments. Both adjustments read the map and stage index from
 * API.Tollgate at call time. If the table is missing, the map stays null and GetHashMap returns
 * null.
 */
package com.Dorrabex.ZomRise.XML;

import com.Dorrabex.ZomRise.Data.API;
import com.Dorrabex.ZomRise.XML.Struct.NPCStruct;
import com.og.DataTool.OG_LOG;
import com.og.DataTool.Tools;
import com.og.Kernel.Kernel;
import com.og.XmlParse.XmlParser;

import java.util.HashMap;

public class NPCConfigXML {

	private HashMap<Integer, NPCStruct> m_MapParamArg;
	
	public NPCConfigXML()
	{
		XmlParser tempXMLParser = Kernel.GetXml("NPCConfig");
		if(null == tempXMLParser)
		{
			return;
		}
		
		int _row = tempXMLParser.GetRow();
		
		// Keys are row positions from 0 to rows-1, not the NPC_No column, so lookups by index
		// follow the table's row order.
		m_MapParamArg = new HashMap<Integer, NPCStruct>(_row);
		
		for(int i=0; i<_row; ++i)
		{
			NPCStruct _NPCStruct = new NPCStruct();
			_NPCStruct.NPC_No         = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, 0));
			_NPCStruct.NPC_Name 	= Tools.ConvertString(tempXMLParser.GetXmlSection(i, 1));
			_NPCStruct.NPC_HitType          = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, 2));
			_NPCStruct.NPC_HP          = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, 3));
			_NPCStruct.NPC_Attack         = Tools.Convertfloat(tempXMLParser.GetXmlSection(i, 4));	
			_NPCStruct.NPC_MoveSpeed           	 = Tools.Convertfloat(tempXMLParser.GetXmlSection(i, 5));
			_NPCStruct.NPC_SpriteXName       = Tools.ConvertString(tempXMLParser.GetXmlSection(i, 6));
			_NPCStruct.NPC_IconName          = Tools.ConvertString(tempXMLParser.GetXmlSection(i, 7));
			_NPCStruct.NPC_GoldNum            = Tools.ConvertInt(tempXMLParser.GetXmlSection(i, 8));
			
			if(m_MapParamArg.containsKey(i))
			{
				OG_LOG.e("error  exist  _NPCStruct obj!!!!");
			}
			else
			{
				m_MapParamArg.put(i, _NPCStruct);
			}
		}
		
		Kernel.RemoveXml("NPCConfig");
	}
	
	public HashMap<Integer, NPCStruct> GetHashMap()
	{
		return m_MapParamArg!=null? m_MapParamArg:null;
	}
	
	public NPCStruct GetNPCInfo(int index)
	{
		NPCStruct _tempNPCStructNew = null;
		 
		if(m_MapParamArg.containsKey(index))
		{
			NPCStruct _tempStruct = m_MapParamArg.get(index);
			if(_tempStruct == null)
			{
				OG_LOG.e("not found _NPCStruct:" + index);
			}
			else
			{
				// The HP and gold adjustments act on this new object, not on the entry held in the
				// map.
				_tempNPCStructNew = new NPCStruct(_tempStruct);
					Modifiy_NPCHpValue(_tempNPCStructNew);
					
					Modifiy_GoldNum(_tempNPCStructNew); 
				
				
			}
		}
		return _tempNPCStructNew;
		
	}
     protected void Modifiy_NPCHpValue(NPCStruct _tempStruct)
     {
    	 if(_tempStruct != null)
    		{
    	 int nSelectMapIndex = API.Tollgate.getMapID();
	    	int nSelectPassIndex = API.Tollgate.getTollgateIndex();
    		// A negative map or stage index doubles HP, so 100 becomes 200.
    		if(nSelectMapIndex < 0 || nSelectPassIndex < 0)
    		{
    			_tempStruct.NPC_HP*=2;
    			
    		}
    		else
    		{
    			if(nSelectMapIndex == 0)
    			{
    				// On map 0, stages 0 to 2 keep the configured HP unchanged.
    				if(nSelectPassIndex < 3) 
    				{
    					int _nHp = _tempStruct.NPC_HP;
	    					if(_nHp <= 0)
	    					{
	    						_nHp = _tempStruct.NPC_HP;
	    					}
	    				_tempStruct.NPC_HP = _nHp;    					
	    		 		return ;
    				}
    				else
    				if(5 == nSelectPassIndex||11 == nSelectPassIndex)
    				{
    					// On map 0, stage 5 adds (5+3)*7.5 = 60 HP and stage 11 adds (11+3)*10.5 =
    					// 147 HP; the map index added alongside is 0 here.
    					int nIndeTe = nSelectPassIndex + 3;
    					if(5 == nSelectPassIndex)
    					{
	    					float _fsx = nIndeTe*7.5f ;  	  					
	    	    			int _fSX = (int)_fsx;
	    	    			_tempStruct.NPC_HP += nSelectMapIndex+_fSX;
	    	    			return ;
    					}
    					else    					
    					if(11 == nSelectPassIndex)
    					{
	    					float _fsx = nIndeTe*10.5f ;  	  					
	    	    			int _fSX = (int)_fsx;
	    	    			_tempStruct.NPC_HP += nSelectMapIndex+_fSX;
	    	    			return ;
    					}
    				}
    			}
			        // This covers all other cases, including every map above 0. With p = stage+3,
			        // HP grows by p plus p*1.5 truncated, so stage 4 gives 7 + 10 = 17. The map
			        // index plays no part.
			        nSelectPassIndex = nSelectPassIndex + 3;					
			        float _fsx = nSelectPassIndex*1.5f ;
			        int _fSX = (int)_fsx;			    					 	        		   				      		  
				    _tempStruct.NPC_HP  += nSelectPassIndex+_fSX;
				    return ;
    		}
    			
    	
    		}    
          }

          protected void Modifiy_GoldNum(NPCStruct _tempStruct)
          {
        	  if(_tempStruct != null)
        	  {
		        	int nSelectMapIndex = API.Tollgate.getMapID();
		        	int nSelectPassIndex = API.Tollgate.getTollgateIndex();
		        	if(nSelectMapIndex < 0 || nSelectPassIndex < 0)
		        	{
		        		_tempStruct.NPC_GoldNum = _tempStruct.NPC_GoldNum;        		
		        	}
		        	else
		        	{
		        		// Gold rises by 3 only for stage 10 and above with both indices
		        		// non-negative; otherwise it stays as configured.
		        		if(nSelectPassIndex >=10)
		        		{
		        			_tempStruct.NPC_GoldNum +=3;
		        		}
		        		else	        		
			        		_tempStruct.NPC_GoldNum = _tempStruct.NPC_GoldNum;	        		
		         	}
        		}
           }
}
