/*
 * One language entry with its display name, code and a mobile-enabled flag.
 */
package mersin.app.BL;

public class FirmLanguage extends BaseBL {

	private String _language;
	private String _languageCode;
	private int _mobileEnable;
	
	/**
	 * Stores the flag as given, with no range check.
	 */
	public FirmLanguage(String lang,
						String langCode,
						int enabled){
		
		_language = lang;
		_languageCode = langCode;
		_mobileEnable = enabled;
	}
	
	public void SetLanguage(String lang){
		_language = lang;
	}
	
	public String GetLanguage(){
		return _language;
	}
	
	public void SetLanguageCode(String langCode){
		_languageCode = langCode;
	}
	
	public String GetLanguageCode(){
		return _languageCode;
	}
	
	/**
	 * Enabled only when the stored flag is exactly 1.
	 */
	public boolean GetEnabled(){
		return _mobileEnable == 1;
	}
}
