/*
 * Converts colour and number values: a 0–1 fraction to a 0–255 channel, a six-digit hex string to
 * an RGB triple through a per-digit lookup, and a float to an int rounded on one decimal digit.
 */
package app.sylatix.mobile.Data;

public class Converter {

    /**
     * Truncates, so 0.5 gives 127 and 1.0 gives 255.
     */
    public static int ConvertToDecimal(double val){
        int temp=0;
        temp= (int)(255 * val);
        return temp;
    }


    /**
     * Each two-character group becomes high digit times 16 plus low digit, so "FF8000" gives {255,
     * 128, 0}. Fewer than six characters make substring throw, and characters after the sixth are
     * ignored.
     */
    public static int[] ConvertToDecimal(String rgbName){
        String rgb1=rgbName.substring(0,2);
        String rgb2=rgbName.substring(2, 4);
        String rgb3=rgbName.substring(4, 6);

        String r1=rgb1.substring(0,1);
        String r2=rgb1.substring(1, 2);
        String g1=rgb2.substring(0,1);
        String g2=rgb2.substring(1, 2);
        String b1=rgb3.substring(0,1);
        String b2=rgb3.substring(1, 2);

        int r=(ConvertHex(r1)*16)+ConvertHex(r2);
        int g=(ConvertHex(g1)*16)+ConvertHex(g2);
        int b=(ConvertHex(b1)*16)+ConvertHex(b2);

        int[] rgb=new int[3];
        rgb[0]=r;rgb[1]=g;rgb[2]=b;

        return  rgb;
    }

    /**
     * Accepts either case; any other string matches no branch and yields 0.
     */
    private static int ConvertHex(String val){
        int val1=0;
        val=val.toUpperCase();
        if(val.equals("0"))
            val1=0;
        else if(val.equals("1"))
            val1=1;
        else if(val.equals("2"))
            val1=2;
        else if(val.equals("3"))
            val1=3;
        else if(val.equals("4"))
            val1=4;
        else if(val.equals("5"))
            val1=5;
        else if(val.equals("6"))
            val1=6;
        else if(val.equals("7"))
            val1=7;
        else if(val.equals("8"))
            val1=8;
        else if(val.equals("9"))
            val1=9;
        else if(val.equals("A"))
            val1=10;
        else if(val.equals("B"))
            val1=11;
        else if(val.equals("C"))
            val1=12;
        else if(val.equals("D"))
            val1=13;
        else if(val.equals("E"))
            val1=14;
        else if(val.equals("F"))
            val1=15;

        return val1;
    }

    /**
     * Rounds on the character at index 2 of the float's text: 2.7 reads 7 and returns 3. If that
     * character is not a digit, the parse throws and the catch returns the truncated value.
     */
    public static int FloatToInt(float num){
        int val;
        try{
            String temp=String.valueOf(num);
            if(temp.length()>=3){
                String dec1=temp.substring(2, 3);
                int dec=Integer.valueOf(dec1);
                if(dec>=5)
                    val=(int) num +1;
                else
                    val=(int) num;
            }
            else{
                val=(int) num;
            }
            return val;
        }
        catch(Exception ex){
            return (int) num;
        }

    }
}
