/*
 * Holds one parameter name and its string value as public fields.
 */
package app.sylatix.mobile.Service;

public class SoapParameter {
	
	public String ParamName;
	public String Value;
	
	public SoapParameter(String ParamName, String Value)
	{
		this.ParamName = ParamName;
		this.Value = Value;
	}

}
