/*
 * Holds one sign-in row: its number, type, name and count.
 */
package com.Dorrabex.ZomRise.XML.Struct;

public class SigninStruct
{
	public int     Signin_No;//编号
	public int Signin_Type;//类型
	public String  Signin_Name;
	public int     Signin_Num;//数量   
}
