/*
 * Measures how far estimated positions lie from reference positions and reports error statistics
 * for several position sources. start parses one trace file of R and G lines and derives a second
 * estimated track from the G points through LocalizationGioAisle. It returns 90th and 75th
 * percentile errors, using resultError, distance and percitl for the per-point metre distances and
 * ranking. Across runs, saveDistance fills three shared distance lists that printResult and
 * saveFile later summarise, while createCSV writes per-point coordinates and distances from a list
 * of Matri records. printResult sorts the shared lists in place, so anything reading their order
 * afterwards sees them ascending.
 */
package gio;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class Calcolo {
    
    File f;
    private class ComparatorDouble  implements Comparator<Double>{

        @Override
        public int compare(Double aDouble, Double t1) {
            return aDouble.compareTo(t1);
           
        }
        
    }
    /**
     * Metre errors of the Google track, one entry per point, appended by saveDistance when num is
     * 0 and summarised by printResult and saveFile.
     */
    ArrayList<Double> distancegoogle = new ArrayList<Double>();
    /**
     * Metre errors filled by saveDistance when num is 1.
     */
    ArrayList<Double> distancegio = new ArrayList<Double>();
    /**
     * Metre errors filled by saveDistance when num is 3; no shown call path fills any list for num
     * 2.
     */
    ArrayList<Double> distancekalman = new ArrayList<Double>();
    
    /**
     * The three list arguments are outputs: real and google are filled from the file, and gioarray
     * is built from google. Returns {google 90th, google 75th, gio 90th, gio 75th} percentile
     * errors in metres.
     */
    public double [] start(File f,ArrayList<Coordinate> google,ArrayList<Coordinate> gioarray,ArrayList<Coordinate> real) throws IOException{
        LocalizationGioAisle giolayer = new LocalizationGioAisle();
        FileReader fr =  new FileReader(f);         
        BufferedReader br = new BufferedReader(fr);
        // Only one read call is made into this fixed buffer, so only the characters that call
        // delivers are parsed; slots it does not fill keep the NUL char and end up in the last
        // line.
        char[] in = new char[10000]; 
        try {
            br.read(in);
        } finally {
            br.close();
        }
        String str = String.valueOf(in);
        // Each line is split on single spaces: token 0 is the tag, token 1 the latitude and token
        // 3 the longitude, while token 2 is skipped. Lines with any other tag are ignored.
        String [] lines = str.split("\n");
        for(int i=0;i< lines.length;i++){
            String [] tokens = lines[i].split(" ");
            if(tokens[0].equals("R")){
                // Rounds up (toward positive infinity) to 7 decimals, e.g. 45.12345671 becomes
                // ceil(451234567.1)/1e7 = 45.1234568, and -7.12345671 becomes -7.1234567.
                real.add( new Coordinate((Math.ceil(Double.parseDouble(tokens[1])*10000000.0))/10000000.0, (Math.ceil(Double.parseDouble(tokens[3])*10000000.0))/10000000.0, 0));                
            }
            if(tokens[0].equals("G")){
                google.add( new Coordinate((Math.ceil(Double.parseDouble(tokens[1])*10000000.0))/10000000.0, (Math.ceil(Double.parseDouble(tokens[3])*10000000.0))/10000000.0, 0));                
            }
            
        }  
        // The first Google point is always converted, so google must hold at least one entry or
        // get(0) throws.
        double [] prev = giolayer.getCoordinate(google.get(0).getLatitudine(), google.get(0).getLongitudine());
        gioarray.add(new Coordinate(prev[0], prev[1], 0));
        // The loop runs over real's size and reads google at the same index, so google needs at
        // least as many points as real. gioarray ends with max(1, real.size()) entries.
        for(int i=1;i<real.size();i++){            
            // When a Google fix repeats the previous one exactly, the previous gio Coordinate
            // object is appended again instead of calling getCoordinate, so repeated fixes share
            // one instance.
            if(google.get(i).getLatitudine()==google.get(i-1).getLatitudine() && google.get(i).getLongitudine()==google.get(i-1).getLongitudine())
                gioarray.add(gioarray.get(gioarray.size()-1));
            else{
              double [] giocoordinate = giolayer.getCoordinate(google.get(i).getLatitudine(),google.get(i).getLongitudine());
              gioarray.add(new Coordinate(giocoordinate[0], giocoordinate[1], 0));  
            }
        }
        // resultError walks real's indices, so google and gioarray must each be at least as long
        // as real.
        double [] googleerr = resultError(real, google);
        double [] gioerr = resultError(real, gioarray);        
        
        return new double[] {googleerr[0],googleerr[1],gioerr[0],gioerr[1]};
    }
    /**
     * Expects dati sorted ascending and percentile as a fraction between 0 and 1. An empty list
     * gives index -1 and get throws.
     */
    private static double percitl(ArrayList<Double> dati,float percentile) {     
        int k=0;
        try{    
            k = Integer.parseInt(String.valueOf((percentile*dati.size())-1));           
        } catch (NumberFormatException e) {
            // Nearest-rank index ceil(p*n)-1: with n = 10 and p = 0.75, ceil(7.5)-1 = 7, so the
            // eighth smallest value is returned.
            k = (int) Math.ceil(percentile * dati.size())-1;            
            return dati.get(k);
        }               
        return (dati.get(k)+dati.get(k+1))/2;
    }
    
    /**
     * Great-circle distance in metres between two points given in degrees, by the spherical law of
     * cosines.
     */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
    // Identical points return 0 directly, which also keeps acos from receiving a cosine that
    // rounding has pushed just above 1.
    if ((lat1 == lat2) && (lon1 == lon2)) {
      return 0;
    }
    else {
      double theta = lon1 - lon2;
      double dist = Math.sin(Math.toRadians(lat1)) * Math.sin(Math.toRadians(lat2)) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.cos(Math.toRadians(theta));
      dist = Math.acos(dist);
      dist = Math.toDegrees(dist);      
      // The central angle in degrees times 60 gives nautical miles, and times 1.1515 gives statute
      // miles. For 1 degree of latitude this is about 69.09 miles, then about 111.19 km, then
      // about 111190 m.
      dist = dist * 60 * 1.1515;               
      dist = dist * 1.609344;//km
      dist = dist* 1000; //from kilometers to metres 1 km equal 1000 metres
      return dist;
    }
    }
    
    
    /**
     * Pairs each reference point with the measurement at the same index and returns {90th, 75th}
     * percentile distance in metres. mis must be at least as long as arrayreal.
     */
    double [] resultError(ArrayList<Coordinate> arrayreal,ArrayList<Coordinate> mis){
        ArrayList<Double> distance = new ArrayList<Double>();
        for(int i=0;i<arrayreal.size();i++){
        Coordinate real = arrayreal.get(i);
        Coordinate misura = mis.get(i);          
        double latreal = real.getLatitudine();
        double longreal = real.getLongitudine();
        double  latmisura = misura.getLatitudine();
        double longmisura = misura.getLongitudine();  
        System.out.printf("Latreal : %2.10f Longreal %2.10f MisuLat %2.10f MIsuLong %2.10f\n",latreal,longreal,latmisura,longmisura);
        distance.add(distance(latreal, longreal, latmisura, longmisura));        
       
        }
        // percitl picks values by rank, so the list must be ascending before it is called.
        Collections.sort(distance);  
        return new double[] { percitl(distance,0.9f), percitl(distance,0.75f) };
    }
    /**
     * Synchronized with printResult because both touch the shared distance lists. num selects the
     * list: 0 Google, 1 gio, 3 Kalman.
     */
    synchronized  void saveDistance(ArrayList<Coordinate> arrayreal,ArrayList<Coordinate> mis,int num){
        double latreal=0.0;
        double longreal=0.0;   
        double latmisura=0.0;
        double longmisura=0.0;  
        System.out.printf("***%d",arrayreal.size());
        for(int i=0;i<arrayreal.size();i++){
        Coordinate real = arrayreal.get(i);
        Coordinate misura = mis.get(i);          
        // Both points are rounded up to 7 decimals before measuring, and the distance is then
        // rounded up to 3 decimals (millimetres). For example, 12.3451 m becomes
        // ceil(12345.1)/1000 = 12.346.
        latreal = (Math.ceil(real.getLatitudine()*10000000.0))/10000000.0;
        longreal = (Math.ceil(real.getLongitudine()*10000000.0))/10000000.0;        
        latmisura = (Math.ceil(misura.getLatitudine()*10000000.0))/10000000.0;
        longmisura = (Math.ceil(misura.getLongitudine()*10000000.0))/10000000.0;
            
        if(num==0)    
            distancegoogle.add((Math.ceil(distance(latreal, longreal, latmisura, longmisura) *1000.0)/1000.0));        
        if(num==1)
            distancegio.add((Math.ceil(distance(latreal, longreal, latmisura, longmisura) *1000.0)/1000.0));
        if(num==3)
            distancekalman.add((Math.ceil(distance(latreal, longreal, latmisura, longmisura) *1000.0)/1000.0));
        
        
       } 
    }
    /**
     * Prints each list in its current order, then sorts all three in place, then prints mean,
     * sample variance and a 90% interval. Returns six percentiles ordered Google 90th, Google
     * 75th, gio 90th, gio 75th, Kalman 90th, Kalman 75th.
     */
    synchronized double [] printResult(){
        System.out.println("GOOGLE\n");
        for(Double d: distancegoogle){
            System.out.printf("%f ",d);
        }
        System.out.println("\n GIO \n");
        for(Double d: distancegio){
            System.out.printf("%f ",d);
        }
        System.out.println("\n Kalman \n");
        for(Double d: distancekalman){
            System.out.printf("%f ",d);
        }
        System.out.println("\n ");
        // Sorting here changes the shared lists for every later reader, including saveFile's
        // distance section on a following call.
        Collections.sort(distancegoogle);
        Collections.sort(distancegio);
        Collections.sort(distancekalman); 
        //Stampa il valore della media, varianza e intervallo di confidenza.         
        double [] varmediagoogle_ric = getMediaVariance(distancegoogle);
        double [] varmediagio_ric = getMediaVariance(distancegio);
        double [] varmediakalman_ric = getMediaVariance(distancekalman);
        
        System.out.printf("MEDIA VARIANZA\n");
        System.out.printf("Google: %f %f\n",varmediagoogle_ric[0],varmediagoogle_ric[1]);
        System.out.printf("Gio: %f %f\n",varmediagio_ric[0],varmediagio_ric[1]);
        System.out.printf("Kalman: %f %f\n",varmediakalman_ric[0],varmediakalman_ric[1]);
        // Interval half-width is 1.645 times the standard error sqrt(variance)/sqrt(n), the
        // two-sided 90% normal quantile. For variance 4 and n = 16, this gives 1.645 * 2 / 4 =
        // 0.8225.
        double intgoogle_ric = (Math.sqrt(varmediagoogle_ric[1])/(Math.sqrt(distancegoogle.size())))*1.645;
        double intgio_ric = (Math.sqrt(varmediagio_ric[1])/(Math.sqrt(distancegio.size())))*1.645;
        double intkalman_ric = (Math.sqrt(varmediakalman_ric[1])/(Math.sqrt(distancekalman.size())))*1.645;
        
        System.out.printf("Google intervallo 0,90 %f : [%f , %f ]\n",intgoogle_ric,varmediagoogle_ric[0]-intgoogle_ric,varmediagoogle_ric[0]+intgoogle_ric);
        System.out.printf("Gio intervallo 0,90 %f : [%f , %f ]\n",intgio_ric,varmediagio_ric[0]-intgio_ric,varmediagio_ric[0]+intgio_ric);
        System.out.printf("Kalman intervallo 0,90 %f : [%f , %f ]\n",intkalman_ric,varmediakalman_ric[0]-intkalman_ric,varmediakalman_ric[0]+intkalman_ric);
       
        return new double[] { percitl(distancegoogle,0.9f), percitl(distancegoogle,0.75f),percitl(distancegio,0.9f), percitl(distancegio,0.75f),percitl(distancekalman,0.9f), percitl(distancekalman,0.75f) };
    }
    /**
     * Returns {mean, sample variance}, dividing by n-1. For example, [1, 2, 3] gives mean 2 and
     * variance (1+0+1)/2 = 1. One element gives 0/0, which is NaN, and an empty list gives a NaN
     * mean.
     */
    double [] getMediaVariance(ArrayList<Double> mis){
        double somma = 0.0;
        double media = 0.0;
        for(Double d:mis){
            somma+=d;
        }
        media = somma/mis.size();
        double variance = 0;
        for(Double d:mis){
            variance+=Math.pow(d-media, 2.0);
        }
        variance=variance/(mis.size()-1);
        return new double[] {media,variance};        
    }
    /**
     * Writes a report named AllExperiment plus the current milliseconds and .txt, in the working
     * directory. It contains coordinate rows per experiment, the three distance lists, percentiles
     * from printResult, then mean, variance and interval for each list. Each Matri must hold
     * google, gio and kalman lists at least as long as its real list.
     */
    void saveFile(ArrayList<Matri> matrix) throws IOException{
         FileWriter writer = new FileWriter("AllExperiment"+System.currentTimeMillis()+".txt");
         PrintWriter buff = new PrintWriter (writer);
         try {
             String head = "";
             int i=1;
             // Experiments are numbered from 1 in list order.
             for(Matri mat:matrix){
                 head+="\nExp num "+(i++)+"\n";
                for (int j=0;j<mat.getReal().size();j++){
                   double latgoogle = mat.getGoogle().get(j).getLatitudine();
                   double longgoogle = mat.getGoogle().get(j).getLongitudine();
                   double latreal = mat.getReal().get(j).getLatitudine();
                   double longreal = mat.getReal().get(j).getLongitudine();
               
                   double latgio = mat.getGio().get(j).getLatitudine();
                   double longgio = mat.getGio().get(j).getLongitudine();
               
                   double latkalman = mat.getKalman().get(j).getLatitudine();
                   double longkalman = mat.getKalman().get(j).getLongitudine();
               
                    // One row per point: real, Google, gio and Kalman, each as lat,long, separated
                    // by spaces.
                    head += latreal+","+longreal+" "+latgoogle+","+longgoogle+" "+latgio+","+longgio+" "+latkalman+","+longkalman;
                    head+="\n";
                }
             }
             buff.println(head);
         
             // Distances are written in the lists' current order, rounded up to 3 decimals, before
             // printResult below sorts them.
             String body = "Google distance\n";
             for(Double d:distancegoogle){
                 body+=(Math.ceil(d*1000)/1000)+" ";
             }
             body+="\n";
             body+="Gio distance\n";
             for(Double d:distancegio){
                 body+=(Math.ceil(d*1000)/1000)+" ";
             }
             body+="\n";
             body+="Kalman distance\n";
             for(Double d:distancekalman){
                 body+=(Math.ceil(d*1000)/1000)+" ";
             }
             body+="\n";
             buff.println(body);
         
             // Also prints the whole summary to standard output and leaves the shared lists sorted
             // ascending.
             double [] resultprint= printResult() ;
             // The second value on each line is the 75th percentile, despite its label.
             String perc = "Google 90\u00b0: "+resultprint[0]+" 4\u00b0: "+resultprint[1]+"\n Gio 90\u00b0: "+resultprint[2]+" 4\u00b0: "+resultprint[3]+"\n Kalman 90\u00b0: "+resultprint[4]+" 4\u00b0: "+resultprint[5]+"\n";
             buff.println(perc);
         
             String body1 = "";  
         
             // Recomputed from the now-sorted lists; order does not change the mean or variance.
             double [] varmediagoogle = getMediaVariance(distancegoogle);
             double [] varmediagio = getMediaVariance(distancegio);
             double [] varmediakalman = getMediaVariance(distancekalman);
              
             double intgoogle = (Math.sqrt(varmediagoogle[1])/(Math.sqrt(distancegoogle.size())))*1.645;
             double intgio = (Math.sqrt(varmediagio[1])/(Math.sqrt(distancegio.size())))*1.645;
             double intkalman = (Math.sqrt(varmediakalman[1])/(Math.sqrt(distancekalman.size())))*1.645;
         
                 
             body1+="\nDati numero Google: "+distancegoogle.size()+" Dati numero Gio: "+distancegio.size()+" Dati numero Kalman: "+distancekalman.size()+"\n";
             body1+="\n MEDIA VARIANZA GOOGLE INTERVALLO\n";
             body1+="Media: "+varmediagoogle[0]+" Varianza: "+varmediagoogle[1]+" Raggio ";
             body1+=intgoogle+" "+"["+(varmediagoogle[0]-intgoogle)+ " , " +(varmediagoogle[0]+intgoogle)+"]\n";
             
             body1+="\n MEDIA VARIANZA GIO INTERVALLO\n";
             body1+="Media: "+varmediagio[0]+" Varianza: "+varmediagio[1]+" Raggio ";
         
             body1+=intgio+" "+"["+(varmediagio[0]-intgio)+ " , " +(varmediagio[0]+intgio)+"]\n";
               
             body1+="\n MEDIA VARIANZA KALMAN INTERVALLO\n";
             body1+="Media: "+varmediakalman[0]+" Varianza: "+varmediakalman[1]+" Raggio ";
             body1+=intkalman+" "+"["+(varmediakalman[0]-intkalman)+ " , " +(varmediakalman[0]+intkalman)+"]\n";
         
             buff.println(body1);         
        
             buff.flush();
         } finally {
             buff.close();
         }
         
         
        
    }
    
    /**
     * Writes two semicolon-separated files named with the current milliseconds. AllCoordinate
     * holds coordinates per point for every experiment, and AllDistance holds the matching errors
     * in metres.
     */
    void createCSV(ArrayList<Matri> matrix){
        
        FileWriter writer = null;
        try {
            // If opening fails, the stack trace is printed and execution continues with writer
            // still null.
            writer = new FileWriter("AllCoordinate"+System.currentTimeMillis()+".csv");
        } catch (IOException e) {
            e.printStackTrace();
        }
        PrintWriter buff = new PrintWriter(writer);
        try {
            String head = "";
            for(Matri mat:matrix){
                // The header row is repeated before each experiment's block, and the position
                // index restarts at 0 for each one.
                head+="Position;Real Coordinate;Google Coordinate;Google + GioLayer Coordinate;Google + Kalman Filter + GioLayerCoordinate";
                head+="\n\n";            
         
                for (int j=0;j<mat.getReal().size();j++){
                   double latgoogle = mat.getGoogle().get(j).getLatitudine();
                   double longgoogle = mat.getGoogle().get(j).getLongitudine();
                   double latreal = mat.getReal().get(j).getLatitudine();
                   double longreal = mat.getReal().get(j).getLongitudine();
               
                   double latgio = mat.getGio().get(j).getLatitudine();
                   double longgio = mat.getGio().get(j).getLongitudine();
               
                   double latkalman = mat.getKalman().get(j).getLatitudine();
                   double longkalman = mat.getKalman().get(j).getLongitudine();
               
                    // Each cell holds lat,long joined by a comma, since the semicolon separates
                    // columns; every row ends with a trailing semicolon.
                    head += j+";"+latreal+","+longreal+";"+latgoogle+","+longgoogle+";"+latgio+","+longgio+";"+latkalman+","+longkalman+";";
                    head+="\n";
                }
             }
             buff.println(head);
         
             buff.flush();
        } finally {
             buff.close();
        }
        
         // The second file reuses writer and buff; the first PrintWriter was already closed in the
         // finally block above.
         try {writer = new FileWriter("AllDistance"+System.currentTimeMillis()+".csv");
        } catch (IOException e) {
            e.printStackTrace();
        }
         buff = new PrintWriter(writer);
         String csv = "Position;Google; Google+GioLayer;Google+Kalman+GioLayer\n\n";
         for(Matri man:matrix){
             
                 for(int i=0;i<man.getReal().size(); i++){
                 // Unlike saveDistance, coordinates are measured as stored, without rounding them
                 // first; only the distance is rounded up to millimetres.
                 double g = Math.ceil((distance(man.getReal().get(i).getLatitudine(), man.getReal().get(i).getLongitudine(),man.getGoogle().get(i).getLatitudine(),man.getGoogle().get(i).getLongitudine())*1000.0))/1000.0;
                 double gio = Math.ceil((distance(man.getReal().get(i).getLatitudine(), man.getReal().get(i).getLongitudine(),man.getGio().get(i).getLatitudine(),man.getGio().get(i).getLongitudine())*1000.0))/1000.0;
                 double kalman = Math.ceil((distance(man.getReal().get(i).getLatitudine(), man.getReal().get(i).getLongitudine(),man.getKalman().get(i).getLatitudine(),man.getKalman().get(i).getLongitudine())*1000.0))/1000.0;
                 csv+=i+";"+g+";"+gio+";"+kalman+"\n";
                 }
                 
         }
         buff.println(csv);
         
         buff.flush();
         buff.close();               
    }

}
