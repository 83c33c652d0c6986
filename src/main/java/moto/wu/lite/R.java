package moto.wu.lite;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class array {
        public static final int config=0x7f050001;
        public static final int paises=0x7f050002;
        public static final int vueltas=0x7f050000;
    }
    public static final class attr {
        public static final int adType=0x7f010002;
        public static final int age=0x7f010003;
        public static final int appID=0x7f010000;
        public static final int distID=0x7f010006;
        public static final int externalID=0x7f010005;
        public static final int gender=0x7f010004;
        public static final int keywords=0x7f010008;
        public static final int msisdn=0x7f010007;
        /**  Frequency (in seconds) of ad refreshing.
         For no refresh, enter a value  <= 0.
        
          <p>Must be a integer value, such as "<code>200</code>".
          
          <p>This may also be a reference to a resource (in the form
        "<code>@[package:]type:name</code>") or
        theme attribute (in the form
        "<code>?[package:][type:]name</code>")
        containing a value of this type.
         */
        public static final int refreshInterval=0x7f010001;
    }
    public static final class color {
        public static final int azul=0x7f040001;
        public static final int blanco=0x7f040005;
        public static final int demo_color=0x7f040000;
        public static final int negro=0x7f040004;
        public static final int rojo=0x7f040002;
        public static final int verde=0x7f040003;
    }
    public static final class drawable {
        public static final int boxes=0x7f020000;
        public static final int circuito_assen=0x7f020001;
        public static final int circuito_assen_mini=0x7f020002;
        public static final int circuito_brno=0x7f020003;
        public static final int circuito_brno_mini=0x7f020004;
        public static final int circuito_cheste=0x7f020005;
        public static final int circuito_cheste_mini=0x7f020006;
        public static final int circuito_indianapolis=0x7f020007;
        public static final int circuito_indianapolis_mini=0x7f020008;
        public static final int circuito_laguna_seca=0x7f020009;
        public static final int circuito_laguna_seca_mini=0x7f02000a;
        public static final int circuito_lemans=0x7f02000b;
        public static final int circuito_misano=0x7f02000c;
        public static final int circuito_misano_mini=0x7f02000d;
        public static final int circuito_montmelo=0x7f02000e;
        public static final int circuito_montmelo_mini=0x7f02000f;
        public static final int circuito_motegi=0x7f020010;
        public static final int circuito_motegi_mini=0x7f020011;
        public static final int circuito_motorland=0x7f020012;
        public static final int circuito_motorland_mini=0x7f020013;
        public static final int circuito_mugello=0x7f020014;
        public static final int circuito_mugello_mini=0x7f020015;
        public static final int circuito_phillip_island=0x7f020016;
        public static final int circuito_phillip_island_mini=0x7f020017;
        public static final int circuito_sachsenring=0x7f020018;
        public static final int circuito_sachsenring_mini=0x7f020019;
        public static final int circuito_sepang=0x7f02001a;
        public static final int circuito_sepang_mini=0x7f02001b;
        public static final int circuito_silverstone=0x7f02001c;
        public static final int circuito_silverstone_mini=0x7f02001d;
        public static final int close=0x7f02001e;
        public static final int copa_bronce=0x7f02001f;
        public static final int copa_cristal=0x7f020020;
        public static final int copa_oro=0x7f020021;
        public static final int copa_plata=0x7f020022;
        public static final int crash3=0x7f020023;
        public static final int en=0x7f020024;
        public static final int es=0x7f020025;
        public static final int escuderia_cardion=0x7f020026;
        public static final int escuderia_ducati=0x7f020027;
        public static final int escuderia_honda=0x7f020028;
        public static final int escuderia_lcr_honda=0x7f020029;
        public static final int escuderia_mapfre=0x7f02002a;
        public static final int escuderia_monster=0x7f02002b;
        public static final int escuderia_pramac=0x7f02002c;
        public static final int escuderia_rizzla_suzuki=0x7f02002d;
        public static final int escuderia_san_carlo=0x7f02002e;
        public static final int escuderia_yamaha=0x7f02002f;
        public static final int fondo_blanco=0x7f020030;
        public static final int fondo_cardion=0x7f020031;
        public static final int fondo_ducati=0x7f020032;
        public static final int fondo_honda=0x7f020033;
        public static final int fondo_lcr_honda=0x7f020034;
        public static final int fondo_mapfre=0x7f020035;
        public static final int fondo_monster=0x7f020036;
        public static final int fondo_pramac=0x7f020037;
        public static final int fondo_rizla=0x7f020038;
        public static final int fondo_san_carlo=0x7f020039;
        public static final int fondo_yamaha=0x7f02003a;
        public static final int frenar=0x7f02003b;
        public static final int gg_logo=0x7f02003c;
        public static final int girarder=0x7f02003d;
        public static final int girarizq=0x7f02003e;
        public static final int go_next=0x7f02003f;
        public static final int go_previous=0x7f020040;
        public static final int heyzap_checkin_button=0x7f020041;
        public static final int icon_ahorrop=0x7f020042;
        public static final int icono=0x7f020043;
        public static final int icono_formula1=0x7f020044;
        public static final int icono_micronytes=0x7f020045;
        public static final int icono_motogp=0x7f020046;
        public static final int jugar=0x7f020047;
        public static final int jugar2=0x7f020048;
        public static final int logo_cardion=0x7f020049;
        public static final int logo_ducati=0x7f02004a;
        public static final int logo_f1_racing=0x7f02004b;
        public static final int logo_lcr_honda=0x7f02004c;
        public static final int logo_mapfre=0x7f02004d;
        public static final int logo_monster=0x7f02004e;
        public static final int logo_pramac=0x7f02004f;
        public static final int logo_repsol_honda=0x7f020050;
        public static final int logo_rizzla_suzuki=0x7f020051;
        public static final int logo_san_carlo=0x7f020052;
        public static final int logo_yamaha=0x7f020053;
        public static final int lorenzo=0x7f020054;
        public static final int market_icon256=0x7f020055;
        public static final int meta=0x7f020056;
        public static final int mini_lemans=0x7f020057;
        public static final int moto_barbera=0x7f020058;
        public static final int moto_barbera_d=0x7f020059;
        public static final int moto_barbera_i=0x7f02005a;
        public static final int moto_bautista=0x7f02005b;
        public static final int moto_bautista_d=0x7f02005c;
        public static final int moto_bautista_i=0x7f02005d;
        public static final int moto_cal=0x7f02005e;
        public static final int moto_cal_d=0x7f02005f;
        public static final int moto_cal_i=0x7f020060;
        public static final int moto_capirossi=0x7f020061;
        public static final int moto_capirossi_d=0x7f020062;
        public static final int moto_capirossi_i=0x7f020063;
        public static final int moto_cardion=0x7f020064;
        public static final int moto_cardion_d=0x7f020065;
        public static final int moto_cardion_i=0x7f020066;
        public static final int moto_dovizioso=0x7f020067;
        public static final int moto_dovizioso_d=0x7f020068;
        public static final int moto_dovizioso_i=0x7f020069;
        public static final int moto_edwards=0x7f02006a;
        public static final int moto_edwards_d=0x7f02006b;
        public static final int moto_edwards_i=0x7f02006c;
        public static final int moto_elias=0x7f02006d;
        public static final int moto_elias_d=0x7f02006e;
        public static final int moto_elias_i=0x7f02006f;
        public static final int moto_hayden=0x7f020070;
        public static final int moto_hayden_d=0x7f020071;
        public static final int moto_hayden_i=0x7f020072;
        public static final int moto_hiroshi=0x7f020073;
        public static final int moto_hiroshi_d=0x7f020074;
        public static final int moto_hiroshi_i=0x7f020075;
        public static final int moto_lorenzo=0x7f020076;
        public static final int moto_lorenzo_d=0x7f020077;
        public static final int moto_lorenzo_i=0x7f020078;
        public static final int moto_pedrosa=0x7f020079;
        public static final int moto_pedrosa_d=0x7f02007a;
        public static final int moto_pedrosa_i=0x7f02007b;
        public static final int moto_punet=0x7f02007c;
        public static final int moto_punet_d=0x7f02007d;
        public static final int moto_punet_i=0x7f02007e;
        public static final int moto_rossi=0x7f02007f;
        public static final int moto_rossi_d=0x7f020080;
        public static final int moto_rossi_i=0x7f020081;
        public static final int moto_simoncelli=0x7f020082;
        public static final int moto_simoncelli_d=0x7f020083;
        public static final int moto_simoncelli_i=0x7f020084;
        public static final int moto_spies=0x7f020085;
        public static final int moto_spies_d=0x7f020086;
        public static final int moto_spies_i=0x7f020087;
        public static final int moto_stoner=0x7f020088;
        public static final int moto_stoner_d=0x7f020089;
        public static final int moto_stoner_i=0x7f02008a;
        public static final int piloto_cardion_abraham=0x7f02008b;
        public static final int piloto_ducati_hayden=0x7f02008c;
        public static final int piloto_ducati_rossi=0x7f02008d;
        public static final int piloto_honda_dovizioso=0x7f02008e;
        public static final int piloto_honda_pedrosa=0x7f02008f;
        public static final int piloto_honda_stoner=0x7f020090;
        public static final int piloto_lcr_honda_elias=0x7f020091;
        public static final int piloto_mapfree_barbera=0x7f020092;
        public static final int piloto_monster_cal=0x7f020093;
        public static final int piloto_monster_edwards=0x7f020094;
        public static final int piloto_pramac_capirossi=0x7f020095;
        public static final int piloto_pramac_punet=0x7f020096;
        public static final int piloto_rizzla_bautista=0x7f020097;
        public static final int piloto_san_carlo_hiroshi=0x7f020098;
        public static final int piloto_san_carlo_simoncelli=0x7f020099;
        public static final int piloto_yamaha_lorenzo=0x7f02009a;
        public static final int piloto_yamaha_spies=0x7f02009b;
        public static final int sdk_overlay=0x7f02009c;
        public static final int texturas_colores=0x7f02009d;
    }
    public static final class id {
        public static final int CircuitoPuntos=0x7f080074;
        public static final int LinearLayout01=0x7f08006b;
        public static final int LinearLayout1=0x7f080037;
        public static final int RelativeCJ=0x7f080028;
        public static final int RelativeLayoutCrash=0x7f08002e;
        public static final int RelativeLayoutVJ=0x7f080079;
        public static final int TextViewCircuito=0x7f080052;
        public static final int acerca=0x7f08003e;
        public static final int adNombre=0x7f080060;
        public static final int adPuntuaciones=0x7f080078;
        public static final int adPuntuaciones2=0x7f080073;
        public static final int adPuntuaciones3=0x7f08002f;
        public static final int adPuntuacionesCoches=0x7f080027;
        public static final int again=0x7f08005e;
        public static final int atras=0x7f080024;
        public static final int atras1=0x7f080021;
        public static final int backboton=0x7f080070;
        public static final int botonGo=0x7f08000b;
        public static final int button2012=0x7f080039;
        public static final int button2012cancel=0x7f08003a;
        public static final int buttonFull=0x7f080040;
        public static final int editText1=0x7f080032;
        public static final int editText2=0x7f080034;
        public static final int entrar=0x7f08003d;
        public static final int facebook=0x7f08005f;
        public static final int formula=0x7f080041;
        public static final int gallery1=0x7f080023;
        public static final int gallery2=0x7f080020;
        public static final int guardar=0x7f08005d;
        public static final int guardarDialogo=0x7f080036;
        public static final int id_fondo=0x7f08001f;
        public static final int imageView2012=0x7f080038;
        public static final int imageViewCopa=0x7f080053;
        public static final int imageViewDer=0x7f08004d;
        public static final int imageViewFrenar=0x7f080050;
        public static final int imageViewHeyzapA=0x7f08005c;
        public static final int imageViewIzq=0x7f08004b;
        public static final int imageViewPubli=0x7f08003f;
        public static final int imagenpilotocentro=0x7f080068;
        public static final int imagenpilotoderecha=0x7f08006d;
        public static final int imagenpilotoizquierda=0x7f080064;
        public static final int infoA=0x7f08001e;
        public static final int infoB=0x7f08001b;
        public static final int infoD=0x7f08000f;
        public static final int infoEmail=0x7f080035;
        public static final int infoG=0x7f080019;
        public static final int infoS=0x7f080011;
        public static final int infoV=0x7f08001d;
        public static final int instrucciones=0x7f080029;
        public static final int instruccionesC=0x7f080030;
        public static final int instruccionesVJ=0x7f08007a;
        public static final int jugarCircuito=0x7f08002a;
        public static final int layoutBoxes=0x7f08000a;
        public static final int linearLayout1=0x7f080026;
        public static final int linearLayout10=0x7f080054;
        public static final int linearLayout11=0x7f080057;
        public static final int linearLayout12=0x7f08005a;
        public static final int linearLayout13=0x7f080051;
        public static final int linearLayout2=0x7f080002;
        public static final int linearLayout3=0x7f080005;
        public static final int linearLayout4=0x7f08004c;
        public static final int linearLayout5=0x7f08004f;
        public static final int linearLayout6=0x7f08004e;
        public static final int linearLayout7=0x7f080007;
        public static final int linearLayout8=0x7f080056;
        public static final int linearLayout9=0x7f080059;
        public static final int linearLayoutF1=0x7f080006;
        public static final int linearLayoutGG=0x7f080001;
        public static final int linearLayoutMicro=0x7f080009;
        public static final int linearLayoutMotoGp=0x7f080008;
        public static final int linearLayoutPuntosInner=0x7f080077;
        public static final int listaCircuitos=0x7f080076;
        public static final int listaPuntuaciones=0x7f080075;
        public static final int nextboton=0x7f080072;
        public static final int noJugar=0x7f08007b;
        public static final int pilotocentro=0x7f080067;
        public static final int pilotoderecha=0x7f08006c;
        public static final int pilotoizquierda=0x7f080063;
        public static final int pilotos2Layout=0x7f080062;
        public static final int pilotosLayout=0x7f080061;
        public static final int puntos=0x7f08003c;
        public static final int radioButton1=0x7f080017;
        public static final int radioButton2=0x7f080018;
        public static final int radioButtonA=0x7f08002d;
        public static final int radioButtonS=0x7f08002c;
        public static final int radioGroup1=0x7f080016;
        public static final int radioGroupPA=0x7f08002b;
        public static final int relativeLayout1=0x7f080000;
        public static final int relativeLayout2=0x7f08000c;
        public static final int relativePrincipal=0x7f08003b;
        public static final int salirDialogoC=0x7f080031;
        public static final int salirDialogoVJ=0x7f08007c;
        public static final int sector1=0x7f080045;
        public static final int sector1T=0x7f080044;
        public static final int sector2=0x7f080047;
        public static final int sector2T=0x7f080046;
        public static final int sector3=0x7f080049;
        public static final int sector3T=0x7f080048;
        public static final int siguiente=0x7f080025;
        public static final int siguiente1=0x7f080022;
        public static final int spinnerA=0x7f080013;
        public static final int spinnerB=0x7f08001a;
        public static final int spinnerD=0x7f08000e;
        public static final int spinnerPaises=0x7f080033;
        public static final int spinnerS=0x7f080010;
        public static final int spinnerV=0x7f08001c;
        public static final int text=0x7f08004a;
        public static final int textView1=0x7f08000d;
        public static final int textView2=0x7f080003;
        public static final int textView3=0x7f080004;
        public static final int textView4=0x7f080012;
        public static final int textView5=0x7f080014;
        public static final int textView6=0x7f080015;
        public static final int textViewBronce=0x7f08005b;
        public static final int textViewOro=0x7f080055;
        public static final int textViewPlata=0x7f080058;
        public static final int textocentrobajo=0x7f080071;
        public static final int textopiloto1=0x7f080066;
        public static final int textopiloto2=0x7f08006f;
        public static final int textopiloto3=0x7f08006a;
        public static final int textopilotocentro=0x7f080069;
        public static final int textopilotodcha=0x7f08006e;
        public static final int textopilotoizq=0x7f080065;
        public static final int tiempo=0x7f080043;
        public static final int tiempoT=0x7f080042;
    }
    public static final class layout {
        public static final int acerca=0x7f030000;
        public static final int boxes=0x7f030001;
        public static final int circuitos=0x7f030002;
        public static final int coches=0x7f030003;
        public static final int como_jugar=0x7f030004;
        public static final int crash=0x7f030005;
        public static final int dialogo_nombre=0x7f030006;
        public static final int m2012=0x7f030007;
        public static final int main=0x7f030008;
        public static final int motogp_layout=0x7f030009;
        public static final int nombre=0x7f03000a;
        public static final int pilotos=0x7f03000b;
        public static final int publicidad=0x7f03000c;
        public static final int puntuaciones2=0x7f03000d;
        public static final int volver_jugar=0x7f03000e;
    }
    public static final class string {
        public static final int IntroduzcaEmail=0x7f060067;
        public static final int acceleration=0x7f060053;
        public static final int acelerometro=0x7f06006c;
        public static final int acerca=0x7f06001e;
        public static final int again=0x7f060021;
        public static final int alto=0x7f060058;
        public static final int app_name=0x7f060000;
        public static final int assen=0x7f06003d;
        public static final int atras=0x7f060012;
        public static final int autor1=0x7f06001a;
        public static final int autor2=0x7f06001b;
        public static final int autor3=0x7f06001c;
        public static final int bajo=0x7f060059;
        public static final int botonAtras=0x7f060010;
        public static final int botonCircuitos=0x7f060004;
        public static final int breaks=0x7f060054;
        public static final int brno=0x7f060041;
        public static final int cargando=0x7f060005;
        public static final int cheste=0x7f060048;
        public static final int circuito=0x7f060003;
        public static final int circuitoEntrenamiento=0x7f060038;
        public static final int como_jugar=0x7f060001;
        public static final int como_jugar2=0x7f060002;
        public static final int comparteFacebook=0x7f06005d;
        public static final int correr=0x7f060049;
        public static final int crash=0x7f060069;
        public static final int crashText=0x7f06006a;
        public static final int desarrollo=0x7f060077;
        public static final int empezar=0x7f060007;
        public static final int entrar=0x7f06001d;
        public static final int estambul=0x7f06003c;
        public static final int facebook1=0x7f06005f;
        public static final int facebook2=0x7f060060;
        public static final int facebook3=0x7f060061;
        public static final int fullVersion=0x7f060063;
        public static final int graphics=0x7f060057;
        public static final int guardar=0x7f060024;
        public static final int hello=0x7f06006e;
        public static final int indianapolis=0x7f060042;
        public static final int infoA=0x7f06004e;
        public static final int infoB=0x7f060051;
        public static final int infoD=0x7f060050;
        public static final int infoEmail=0x7f060068;
        public static final int infoS=0x7f06004f;
        public static final int infoV=0x7f06004d;
        public static final int infographics=0x7f06005c;
        public static final int introduzca_nombre=0x7f060023;
        public static final int jugar=0x7f060020;
        public static final int jugarAcelerometro=0x7f06006d;
        public static final int lagunaseca=0x7f060040;
        public static final int laps=0x7f060056;
        public static final int lemans=0x7f060039;
        public static final int lunar_layout_text_text=0x7f060076;
        public static final int mejorVuelta=0x7f06004c;
        public static final int menu_easy=0x7f06000b;
        public static final int menu_hard=0x7f06000d;
        public static final int menu_medium=0x7f06000c;
        public static final int menu_pause=0x7f060009;
        public static final int menu_resume=0x7f06000a;
        public static final int menu_start=0x7f060006;
        public static final int menu_stop=0x7f060008;
        public static final int message_bad_angle=0x7f060075;
        public static final int message_off_pad=0x7f060073;
        public static final int message_stopped=0x7f060072;
        public static final int message_too_fast=0x7f060074;
        public static final int misano=0x7f060043;
        public static final int mode_lose=0x7f06006f;
        public static final int mode_pause=0x7f06000f;
        public static final int mode_ready=0x7f06000e;
        public static final int mode_win_prefix=0x7f060070;
        public static final int mode_win_suffix=0x7f060071;
        public static final int montmelo=0x7f06003a;
        public static final int motegi=0x7f060045;
        public static final int motorland=0x7f060044;
        public static final int mugello=0x7f06003e;
        public static final int noPass=0x7f060065;
        public static final int nombre=0x7f060015;
        public static final int nombrepuntuacion=0x7f060018;
        public static final int oKFast=0x7f060064;
        public static final int pantalla=0x7f06006b;
        public static final int phillip=0x7f060046;
        public static final int piloto2lotus=0x7f060032;
        public static final int piloto_cardion_abraham=0x7f060031;
        public static final int piloto_ducati_hayden=0x7f06002d;
        public static final int piloto_ducati_rossi=0x7f06002c;
        public static final int piloto_honda_dovizioso=0x7f06002b;
        public static final int piloto_honda_pedrosa=0x7f060029;
        public static final int piloto_honda_stoner=0x7f06002a;
        public static final int piloto_lcr_honda_elias=0x7f06004a;
        public static final int piloto_mapfre_barbera=0x7f06004b;
        public static final int piloto_monster_cal=0x7f060030;
        public static final int piloto_monster_edwards=0x7f06002f;
        public static final int piloto_pramac_capirossi=0x7f060035;
        public static final int piloto_pramac_punet=0x7f060036;
        public static final int piloto_rizzla_bautista=0x7f06002e;
        public static final int piloto_san_carlo_hiroshi=0x7f060034;
        public static final int piloto_san_carlo_simoncelli=0x7f060033;
        public static final int piloto_yamaha_lorenzo=0x7f060027;
        public static final int piloto_yamaha_spies=0x7f060028;
        public static final int playAgain=0x7f060066;
        public static final int publicidad=0x7f06005a;
        public static final int publicidad2=0x7f06005b;
        public static final int puntuaciones=0x7f060014;
        public static final int realizado=0x7f060019;
        public static final int sachsenring=0x7f06003f;
        public static final int salir=0x7f06001f;
        public static final int sepang=0x7f060047;
        public static final int shareOnline=0x7f06005e;
        public static final int siguiente=0x7f060013;
        public static final int silverstone=0x7f06003b;
        public static final int speed=0x7f060055;
        public static final int steering=0x7f060052;
        public static final int texto_bajo=0x7f060026;
        public static final int tiempo=0x7f060016;
        public static final int tiempo_seg=0x7f060037;
        public static final int tiempopuntuacion=0x7f060017;
        public static final int vacio=0x7f060025;
        public static final int verPuntos=0x7f060062;
        public static final int ver_puntuaciones=0x7f060022;
        public static final int volver=0x7f060011;
    }
    public static final class style {
        public static final int Game=0x7f070000;
    }
    public static final class styleable {
        /** Attributes that can be used with a HelloGallery.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #HelloGallery_android_galleryItemBackground android:galleryItemBackground}</code></td><td></td></tr>
       </table>
       @see #HelloGallery_android_galleryItemBackground
         */
        public static final int[] HelloGallery={
            0x0101004c
        };
        /**
          <p>This symbol is the offset where the {@link android.R.attr#galleryItemBackground}
          attribute's value can be found in the {@link #HelloGallery} array.
        @attr name android:galleryItemBackground
        */
        public static final int HelloGallery_android_galleryItemBackground=0;
        /** Attributes that can be used with a com_inneractive_api_ads_configuration.
       <p>Includes the following attributes:</p>
       <table>
       <colgroup align="left" />
       <colgroup align="left" />
       <tr><th>Attribute</th><th>Description</th></tr>
       <tr><td><code>{@link #com_inneractive_api_ads_configuration_adType moto.wu.lite:adType}</code></td><td></td></tr>
       <tr><td><code>{@link #com_inneractive_api_ads_configuration_age moto.wu.lite:age}</code></td><td></td></tr>
       <tr><td><code>{@link #com_inneractive_api_ads_configuration_appID moto.wu.lite:appID}</code></td><td></td></tr>
       <tr><td><code>{@link #com_inneractive_api_ads_configuration_distID moto.wu.lite:distID}</code></td><td></td></tr>
       <tr><td><code>{@link #com_inneractive_api_ads_configuration_externalID moto.wu.lite:externalID}</code></td><td></td></tr>
       <tr><td><code>{@link #com_inneractive_api_ads_configuration_gender moto.wu.lite:gender}</code></td><td></td></tr>
       <tr><td><code>{@link #com_inneractive_api_ads_configuration_keywords moto.wu.lite:keywords}</code></td><td></td></tr>
       <tr><td><code>{@link #com_inneractive_api_ads_configuration_msisdn moto.wu.lite:msisdn}</code></td><td></td></tr>
       <tr><td><code>{@link #com_inneractive_api_ads_configuration_refreshInterval moto.wu.lite:refreshInterval}</code></td><td> Frequency (in seconds) of ad refreshing.
         For no refresh, enter a value  <= 0.</td></tr>
       </table>
       @see #com_inneractive_api_ads_configuration_adType
       @see #com_inneractive_api_ads_configuration_age
       @see #com_inneractive_api_ads_configuration_appID
       @see #com_inneractive_api_ads_configuration_distID
       @see #com_inneractive_api_ads_configuration_externalID
       @see #com_inneractive_api_ads_configuration_gender
       @see #com_inneractive_api_ads_configuration_keywords
       @see #com_inneractive_api_ads_configuration_msisdn
       @see #com_inneractive_api_ads_configuration_refreshInterval
         */
        public static final int[] com_inneractive_api_ads_configuration={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008
        };
        /**
          <p>This symbol is the offset where the {@link moto.wu.lite.R.attr#adType}
          attribute's value can be found in the {@link #com_inneractive_api_ads_configuration} array.
        @attr name com.inneractive.api.ads:adType
        */
        public static final int com_inneractive_api_ads_configuration_adType=2;
        /**
          <p>This symbol is the offset where the {@link moto.wu.lite.R.attr#age}
          attribute's value can be found in the {@link #com_inneractive_api_ads_configuration} array.
        @attr name com.inneractive.api.ads:age
        */
        public static final int com_inneractive_api_ads_configuration_age=3;
        /**
          <p>This symbol is the offset where the {@link moto.wu.lite.R.attr#appID}
          attribute's value can be found in the {@link #com_inneractive_api_ads_configuration} array.
        @attr name com.inneractive.api.ads:appID
        */
        public static final int com_inneractive_api_ads_configuration_appID=0;
        /**
          <p>This symbol is the offset where the {@link moto.wu.lite.R.attr#distID}
          attribute's value can be found in the {@link #com_inneractive_api_ads_configuration} array.
        @attr name com.inneractive.api.ads:distID
        */
        public static final int com_inneractive_api_ads_configuration_distID=6;
        /**
          <p>This symbol is the offset where the {@link moto.wu.lite.R.attr#externalID}
          attribute's value can be found in the {@link #com_inneractive_api_ads_configuration} array.
        @attr name com.inneractive.api.ads:externalID
        */
        public static final int com_inneractive_api_ads_configuration_externalID=5;
        /**
          <p>This symbol is the offset where the {@link moto.wu.lite.R.attr#gender}
          attribute's value can be found in the {@link #com_inneractive_api_ads_configuration} array.
        @attr name com.inneractive.api.ads:gender
        */
        public static final int com_inneractive_api_ads_configuration_gender=4;
        /**
          <p>This symbol is the offset where the {@link moto.wu.lite.R.attr#keywords}
          attribute's value can be found in the {@link #com_inneractive_api_ads_configuration} array.
        @attr name com.inneractive.api.ads:keywords
        */
        public static final int com_inneractive_api_ads_configuration_keywords=8;
        /**
          <p>This symbol is the offset where the {@link moto.wu.lite.R.attr#msisdn}
          attribute's value can be found in the {@link #com_inneractive_api_ads_configuration} array.
        @attr name com.inneractive.api.ads:msisdn
        */
        public static final int com_inneractive_api_ads_configuration_msisdn=7;
        /**
          <p>This symbol is the offset where the {@link moto.wu.lite.R.attr#refreshInterval}
          attribute's value can be found in the {@link #com_inneractive_api_ads_configuration} array.
        
          <p>Must be a integer value, such as "<code>200</code>".
          
          <p>This may also be a reference to a resource (in the form
        "<code>@[package:]type:name</code>") or
        theme attribute (in the form
        "<code>?[package:][type:]name</code>")
        containing a value of this type.
        @attr name com.inneractive.api.ads:refreshInterval
        */
        public static final int com_inneractive_api_ads_configuration_refreshInterval=1;
    }
}
