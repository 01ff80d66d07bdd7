<?xml version="1.0" encoding="UTF-8"?>
<tileset name="tiles" tilewidth="24" tileheight="24" tilecount="13" columns="13">
 <image source="tiles.png" width="312" height="24"/>
 <tile id="0"><properties><property name="bloqueante" value="true"/><property name="tipo" value="ladrillo"/></properties></tile>
 <tile id="1"><properties><property name="bloqueante" value="true"/><property name="tipo" value="piedra"/></properties></tile>
 <tile id="2"><properties><property name="bloqueante" value="true"/><property name="tipo" value="agua"/></properties></tile>
 <tile id="3"><properties><property name="bloqueante" value="true"/><property name="tipo" value="arbol"/></properties></tile>
 <tile id="4"><properties><property name="bloqueante" value="true"/><property name="tipo" value="nieve"/></properties></tile>
 <tile id="6"><properties><property name="bloqueante" value="true"/><property name="tipo" value="lodo"/></properties></tile>
 <tile id="12"><properties><property name="bloqueante" value="true"/><property name="tipo" value="arbol"/></properties></tile>
</tileset>
