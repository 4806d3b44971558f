package com.og.XmlParse;

/**
 * Marker interface of XmlParserMgr.
 */
public interface EnumXmlType
{
}
